/*
 * Runs a notification-permission flow, then resumes the caller through onResult.
 * showCharacterDialog continues at once if POST_NOTIFICATIONS is already granted. Otherwise it
 * shows a dialog naming the character, and its Next button hands off to showPhotoDialog, which
 * launches the system permission request. Most paths end in onResult, so the caller moves on
 * whether the user grants, declines, closes or cancels.
 */
package app.repository

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.generator.state.PhotoDialogCallback
import app.generator.state.SettingsStore
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogPermissionProvideBinding
import com.garrobex.aidate.domain.enteties.Character

class NotificationPermissionHandlerImpl(
    private val application: Application,
    val preferences: SettingsStore
) : PhotoDialogCallback {

    override fun showPhotoDialog(fragment: Fragment, onResult: () -> Unit) {
        // Below API 33 notifications need no runtime grant, so the flow continues at once.
        if (Build.VERSION.SDK_INT < 33) {
            onResult()
            return
        }
        // With no attached activity this returns without calling onResult.
        val activity = fragment.activity ?: return
        val requestPermission = ActivityResultContracts.RequestPermission()
        val registry = activity.activityResultRegistry
        // lateinit lets the result callback reach its own launcher, which is only assigned once
        // register returns.
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = registry.register(
            "PermissionSystemDialog",
            requestPermission,
        ) { _ ->
            launcher.unregister()
            onResult()
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // This counts each launch, not each grant.
        preferences.incrementNotificationDialogTimes()
    }

    override fun showCharacterDialog(fragment: Fragment, character: Character, onResult: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onResult()
            return
        }
        val activity = fragment.requireActivity()
        val context = fragment.requireContext()
        DialogPermissionProvideBinding.inflate(activity.layoutInflater)
            .run {
                // 2132082995 is the dialog's theme style resource
                val alertDialog = AlertDialog.Builder(context, 2132082995)
                    .setView(root)
                    .create()
                    .apply {
                        // A back press or outside touch still resumes the flow through onResult.
                        setCancelable(true)
                        setOnCancelListener {
                            onResult()
                        }
                    }
                tvPermissionQuestion.text =
                    context.getString(R.string.notification_access, character.name)
                bNext.setOnClickListener {
                    // dismiss does not fire the cancel listener, so onResult is not called twice.
                    alertDialog.dismiss()
                    showPhotoDialog(fragment, onResult)
                }
                bClose.setOnClickListener {
                    alertDialog.dismiss()
                    onResult()
                }
                // The avatar loads asynchronously, and the dialog shows without waiting for it.
                Glide.with(context)
                    .load(character.avatarUrl)
                    .into(ivYourPhoto)
                alertDialog.show()
            }
    }
}
