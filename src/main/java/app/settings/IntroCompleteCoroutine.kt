package app.settings

import android.app.AlertDialog
import app.chat.MultiActionRunnable
import com.zipoapps.premiumhelper.d_2

/**
 * Resets the intro flag and sends the follow-up action for the dialog to the view model.
 */
internal suspend fun SettingsFragment.IntroCompleteCoroutine(updateFavorites: AlertDialog) {
    val viewModel = settingsViewModel
    val action = MultiActionRunnable(2, updateFavorites, this)
    // The flag is cleared before emit, which may suspend, so the reset does not wait on a
    // collector.
    d_2.a_2.a().i.n(false, "intro_complete")
    viewModel.events.emit(action)
}
