/*
 * Keeps timing data for one offers load in a shared tracker and clears it when the load finishes.
 */
package app.util

import java.util.LinkedList

class SkuLoadingTracker : PerformanceGate() {

    /**
     * Stays null until a load starts; finishLoading stamps the end time on it and then clears it.
     */
    var loadingData: SkuLoadingData? = null

    /**
     * The end time is stamped before the field is cleared. A second call finds null and returns
     * early.
     */
    fun finishLoading() {
        loadingData?.offersEndLoadTime = System.currentTimeMillis()
        val data = loadingData ?: return
        loadingData = null
        runIfPerformanceEventsEnabled {
            with(data) {
            }
        }
    }

    /**
     * Time fields of 0 mean "not set". Because the class extends ConversionUtils,
     * calculateDuration treats such pairs as a duration of 0.
     */
    data class SkuLoadingData(
        var offersStartLoadTime: Long = 0,
        var offersEndLoadTime: Long = 0,
        var offersCacheHit: Boolean = false,
        var screenName: String = "",
        val isOneTimeOffer: Boolean = false,
        var updateOffersCacheStart: Long = 0,
        var updateOffersCacheEnd: Long = 0,
        val failedSkuList: LinkedList<String> = LinkedList(),
        var cachePrepared: Boolean = false,
    ) : ConversionUtils()

    companion object {
        /**
         * Creates the tracker on first use and then always returns the same instance.
         */
        fun getInstance(): SkuLoadingTracker {
            return instance ?: SkuLoadingTracker().also {
                instance = it
            }
        }

        private var instance: SkuLoadingTracker? = null
    }
}
