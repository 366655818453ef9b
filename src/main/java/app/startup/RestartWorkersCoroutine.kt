package app.startup

import androidx.work.WorkManager
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager

suspend fun NotificationViewModel.restartNotificationWorkers() {
    val context = application
    val workManager = WorkManager.getInstance(context)
    // The unique online work is cancelled first. Workers then restart only for characters seen
    // within the window.
    val characters = characterRepository.getGalleryCharacters()
    characters.forEach { workManager.cancelUniqueWork("CharacterOnlineWorkManager" + it.id) }
    for (character in characters) {
        val updatedTimestampMillis =
            RemoteConfigManager
                .getOnlineWindowMillis()
        val durationMillis = System.currentTimeMillis() - character.lastSeenOnline
        // For example, with a window of 3600000 ms and a last sighting 1000000 ms ago, the worker
        // starts.
        if (updatedTimestampMillis > durationMillis) {
            onlineStatusService.startOnlineNotificationWorker(character.id)
        }
    }
}

/**
 * MainActivity's start of the notification work: the background character messages (the work
 * replaces any pending run) and the characters' online work.
 */
suspend fun NotificationViewModel.startNotificationWorker() {
    notificationSource.scheduleBackgroundMessages()
    restartNotificationWorkers()
}
