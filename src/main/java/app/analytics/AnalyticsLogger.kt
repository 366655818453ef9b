/*
 * Defines the contract every analytics backend implements for events, user actions, bundle events,
 * user properties and the user id.
 */
package app.analytics

import android.os.Bundle
import com.garrobex.aidate.App
import events.AnalyticsEvent

abstract class AnalyticsLogger {
    abstract fun logEvent(event: AnalyticsEvent)

    abstract fun logUserAction(event: AnalyticsEvent)

    abstract fun logBundleEvent(params: Bundle, name: String)

    abstract fun setUserProperty(key: String, value: String)

    abstract fun setUserId(id: String)

    /**
     * Empty by default, so a subclass that needs no setup may leave it alone.
     */
    open fun init(
        application: App,
        isDebug: Boolean,
    ) {
    }

    companion object {
        val reservedKeys =
            listOf(
                "isForegroundSession",
                "days_since_install",
                "occurrence",
            )
    }
}
