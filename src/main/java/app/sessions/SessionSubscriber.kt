package app.sessions

/** Subscriber that is notified about session changes. */
public interface SessionSubscriber {

    /** Names of the known subscribers. */
    public enum class SubscriberName {
        /**
         * Each subscriber reports one of these names from getSubscriberName.
         */
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }

    /** Details of the session, holding the session ID. */
    public data class SessionDetails(val sessionId: String)

    /**
     * @return `true` if data collection is enabled, `false` otherwise.
     */
    public fun isDataCollectionEnabled(): Boolean

    /**
     * Get the name of this subscriber.
     *
     * @return The [SubscriberName] of this subscriber.
     */
    public fun getSubscriberName(): SubscriberName

    /**
     * Called when the session changes.
     *
     * @param sessionDetails The [SessionDetails] of the session.
     */
    public fun onSessionChanged(sessionDetails: SessionDetails)
}
