package app.startup

import android.app.Application
import androidx.lifecycle.ViewModel
import app.generator.state.PlayerController
import app.generator.state.CounterSource
import app.generator.state.CharacterRepository

/**
 * This class holds dependencies only. restartNotificationWorkers is defined as an extension on it.
 */
class NotificationViewModel(
    val notificationSource: PlayerController,
    val onlineStatusService: CounterSource,
    val characterRepository: CharacterRepository,
    val application: Application,
) : ViewModel()
