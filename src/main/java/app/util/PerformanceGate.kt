/*
 * Runs code only when the performance-events flag in the shared configuration is on.
 */
package app.util

open class PerformanceGate {
    companion object {
        fun runIfPerformanceEventsEnabled(block: () -> Unit) {
            with(com.zipoapps.premiumhelper.PremiumHelper.getInstance().configuration) {
                // The block runs synchronously, only if the flag is true.
                if (get(com.zipoapps.premiumhelper.configuration.ConfigKeys.PH_PERFORMANCE_EVENTS_ENABLED)) {
                    block.invoke()
                }
            }
        }

    }
}
