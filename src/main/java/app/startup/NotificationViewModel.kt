package app.startup

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.generator.state.PlayerController
import app.generator.state.CounterSource
import app.generator.state.CharacterRepository
import kotlinx.coroutines.launch

/**
 * This class holds dependencies only. restartNotificationWorkers is defined as an extension on it.
 */
class NotificationViewModel(
    val notificationSource: PlayerController,
    val onlineStatusService: CounterSource,
    val characterRepository: CharacterRepository,
    val application: Application,
) : ViewModel() {

    /** MainActivity's resume: the characters' in-app messages run while the app is in front. */
    fun updateStreaksForInActivity() = notificationSource.scheduleInAppMessages()

    /** MainActivity's resume when the remote STREAK_RESUME_MODE is 1: recent characters come back online. */
    fun updateStreaksForResume2() {
        viewModelScope.launch { restartNotificationWorkers() }
    }

    /** MainActivity's stop: this view model registers no network callback (the connection dialog holds it). */
    fun disconnectNetworkCallback() = Unit

    /** MainActivity's stop: the self-rescheduling in-app messages end while the app is away. */
    fun removeRestartAfterInfinityLogic() = notificationSource.cancelInAppMessages()
}
