// Stand-in for the Vungle SDK's ad base types (com.vungle.ads), which no registry here serves; the
// first commit's com/vungle/ads files build on them. No ad is ever fetched: load() reports failure.
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.protos.Sdk

interface BaseAdListener {
    fun onAdStart(ad: BaseAd)
    fun onAdImpression(ad: BaseAd)
    fun onAdEnd(ad: BaseAd)
    fun onAdClicked(ad: BaseAd)
    fun onAdLeftApplication(ad: BaseAd)
    fun onAdFailedToPlay(ad: BaseAd, error: AdError)
    fun onAdFailedToLoad(ad: BaseAd, error: AdError)
    fun onAdLoaded(ad: BaseAd)
}

open class AdError(
    val code: Int,
    val reason: Sdk.SDKError.Reason,
    override val message: String,
    val placementId: String?,
) : Exception(message)

abstract class BaseAd(val context: Context) {
    var adListener: BaseAdListener? = null

    fun load(placement: Placement) {
        adListener?.onAdFailedToLoad(this, AdError(0, Sdk.SDKError.Reason.AD_NOT_LOADED, "No ads here", placement.id))
    }
}

abstract class BaseFullScreenAd(context: Context) : BaseAd(context) {
    abstract fun isValidAdTypeForPlacement(placement: Placement): Boolean
}
