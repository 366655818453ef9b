package app.settings

import android.app.AlertDialog
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Resets the intro flag and sends the follow-up action for the dialog to the view model.
 */
internal suspend fun SettingsFragment.IntroCompleteCoroutine(updateFavorites: AlertDialog?) {
    val viewModel = settingsViewModel
    val action = Runnable { updateFavorites?.dismiss(); requireActivity().finishAffinity() }
    // The flag is cleared before emit, which may suspend, so the reset does not wait on a
    // collector.
    PremiumHelper.getInstance().isIntroComplete = false
    viewModel.events.emit(action)
}
