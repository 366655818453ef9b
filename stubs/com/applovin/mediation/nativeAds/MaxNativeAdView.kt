// Stand-in for the AppLovin MAX SDK's native ad view (com.applovin.mediation.nativeAds), which no
// registry here serves: only the view-click handler the first commit's merged click listener calls.
// No native ad is ever shown, so a click does nothing.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class MaxNativeAdView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View?) {}
    }
}
