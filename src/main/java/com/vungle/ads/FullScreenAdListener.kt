/*
 * Redeclares BaseAdListener callbacks without bodies, so full-screen ad listeners must implement
 * load, playback, impression, click, leave-application and failure events.
 */
package com.vungle.ads

interface FullScreenAdListener : BaseAdListener {
    override fun onAdStart(ad: BaseAd)

    override fun onAdImpression(ad: BaseAd)

    override fun onAdEnd(ad: BaseAd)

    override fun onAdClicked(ad: BaseAd)

    override fun onAdLeftApplication(ad: BaseAd)

    override fun onAdFailedToPlay(ad: BaseAd, error: AdError)

    override fun onAdFailedToLoad(ad: BaseAd, error: AdError)

    override fun onAdLoaded(ad: BaseAd)
}
