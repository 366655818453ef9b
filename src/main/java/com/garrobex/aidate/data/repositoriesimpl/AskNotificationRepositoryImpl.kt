/*
 * Asks for notification permission only when it is not yet granted, and otherwise continues at
 * once through onGoNext. The custom dialog's accept action starts the system permission request
 * while fewer than two requests have been counted in prefs, and after that opens the app's
 * settings screen; its decline action just continues. Each system request registers a one-time
 * launcher, removes it when the result arrives, and bumps the counter that canShowSystemDialog
 * reads.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.repositories.AskNotificationRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.presentation.dialogs.notifications.DialogNotifications
import javax.inject.Inject

class AskNotificationRepositoryImpl @Inject constructor(
    private val application: Application,
    private val prefs: SharedPrefsRepository
) : AskNotificationRepository {

    override fun showPermissionDialogIfNeed(
        fragment: Fragment,
        character: Character,
        onGoNext: () -> Unit,
    ) {
        // The check uses the application context, so it does not depend on the fragment still
        // being attached.
        if (ContextCompat.checkSelfPermission(
                application, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onGoNext()
            return
        }

        askNotificationCustomDialog(fragment, character, onGoNext)
    }

    private fun askNotificationCustomDialog(
        fragment: Fragment,
        character: Character,
        onGoNext: () -> Unit,
    ) {
        DialogNotifications().show(
            fragment.requireActivity(),
            fragment.requireContext(),
            character,
            {
                // With a stored count of 0 or 1 the system dialog is shown; at 2 or more the user
                // is sent to settings instead.
                if (canShowSystemDialog(fragment)) {
                    askNotificationSystemDialog(fragment, onGoNext)
                } else {
                    goToSettings(fragment)
                }
            },
            { onGoNext() }
        )
    }

    override fun askNotificationSystemDialog(
        fragment: Fragment,
        onGoNext: () -> Unit
    ) {
        // Below API 33 there is no runtime notification permission to request, so the flow
        // continues without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onGoNext()
            return
        }

        // A detached fragment ends here without calling onGoNext.
        val activity: FragmentActivity = fragment.activity ?: return

        // The launcher is declared lateinit so that its own result callback can unregister it.
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            "PermissionSystemDialog",
            ActivityResultContracts.RequestPermission()
        ) {
            launcher.unregister()
            // Both outcomes continue the same way.
            if (it) {
                onGoNext()
            } else {
                onGoNext()
            }
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // The counter grows on every launch, whatever the user answers.
        prefs.increaseShowNotificationDialogTimes()
    }

    override fun canShowSystemDialog(fragment: Fragment): Boolean =
        prefs.showNotificationDialogTimes < 2

    override fun goToSettings(fragment: Fragment) {
        val activity: FragmentActivity = fragment.activity ?: return

        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        )
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package URI makes the settings screen open on this app's details page.
        intent.setData(
            Uri.fromParts(
                "package",
                activity.packageName, null
            )
        )
        activity.applicationContext.startActivity(intent)
    }
}
