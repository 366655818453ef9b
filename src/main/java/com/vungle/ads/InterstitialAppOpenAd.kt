/*
 * A full-screen ad that accepts only placements flagged as interstitial or app-open.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.model.Placement

class InterstitialAppOpenAd(context: Context) : BaseFullScreenAd(context) {
    override fun isValidAdTypeForPlacement(placement: Placement): Boolean =
        placement.isInterstitial || placement.isAppOpen
}
