package app.generator.state

/** Schedules the app's background work (implemented by app.repository.WorkScheduler). */
interface AppScheduler {
    fun scheduleSwipesAvailable(delayMillis: Long)
    fun cancelInAppMessages()
    fun scheduleInAppMessages()
    fun scheduleBackgroundMessages()
    fun cancelBackgroundMessages()
}

/** The same scheduler under the name its view-model callers and the Koin module use. */
typealias PlayerController = AppScheduler
