// Stand-in for the premium SDK's remote setting keys: each key with its default value.
package com.zipoapps.premiumhelper.configuration

object ConfigKeys {
    class Key<T>(val name: String, val default: T)

    @JvmField val PH_INTERSTITIAL_CAPPING_SECONDS = Key("interstitial_capping_seconds", 0L)
    @JvmField val PH_INTERSTITIAL_ON_ACTION_CAPPING_SECONDS = Key("interstitial_on_action_capping_seconds", 0L)
    /** How the happy-moment prompt is capped: "session" or "global" (RemoteConfiguration.CappingType). */
    @JvmField val PH_HAPPY_MOMENT_CAPPING_TYPE = Key("happy_moment_capping_type", "session")
    /** Whether the SDK reports its performance traces (app.util.PerformanceGate); off by default. */
    @JvmField val PH_PERFORMANCE_EVENTS_ENABLED = Key("performance_events_enabled", false)
}
