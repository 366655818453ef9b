// Stand-in for the premium SDK's (PremiumHelper) purchases performance tracker, which no registry
// here serves: the offers-loading trace whose report the first commit's InvokeDispatcher builds.
// Times are milliseconds; nothing here measures anything by itself.
package tracking

class OffersPerformanceTracker {
    class OffersLoadTrace(val screenName: String) {
        var offersLoadStart = 0L
        var offersLoadEnd = 0L
        var offersCacheHit = false
        var cacheUpdateStart = 0L
        var cacheUpdateEnd = 0L
        var failedSkus: List<String> = emptyList()
        var cachePrepared = false

        fun calculateDuration(start: Long, end: Long): Long = end - start

        fun booleanToString(value: Boolean): String = value.toString()

        fun listToCsv(list: List<String>): String = list.joinToString(",")
    }
}
