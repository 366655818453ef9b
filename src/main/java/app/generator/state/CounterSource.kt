package app.generator.state

/** Starts and cancels the per-character "comes online" work (app.repository.OnlineNotificationWorkerStarter). */
interface CounterSource {
    suspend fun startOnlineNotificationWorker(characterId: Int)
    fun cancelOnlineNotificationWorker(characterId: Int)
}
