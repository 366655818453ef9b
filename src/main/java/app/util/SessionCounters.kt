/*
 * Holds launch and session counters in one instance shared through getInstance.
 */
package app.util

class SessionCounters : PerformanceGate() {

    var launchCount = 0
    var sessionCount = 0

    companion object {
        fun getInstance(): SessionCounters {
            // Creates the instance on the first call and returns that same one afterwards.
            return instance ?: SessionCounters().also {
                instance = it
            }
        }

        private var instance: SessionCounters? = null
    }
}
