package events

/** An analytics event that an AnalyticsLogger backend logs; no file names its contents. */
interface AnalyticsEvent
