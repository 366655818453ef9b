package app.util

open class PerformanceGate {
    companion object {
        /**
         * Runs block synchronously only when the looked-up value is true.
         */
        fun runIfPerformanceEventsEnabled(block: () -> Unit) {
            with(com.zipoapps.premiumhelper.d_2.a_2.a().j) {
                if (g(c9.e_2.V) as Boolean) {
                    block.invoke()
                }
            }
        }

    }
}
