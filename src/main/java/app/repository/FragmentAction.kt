/*
 * Bundles two deferred UI actions behind one function type, chosen by kind. Kind 0 shows the
 * handler's permission dialog while a stored counter is below 2, and after that opens this app's
 * system settings page instead. Any other kind deletes a chat message, but only while the chat UI
 * state is Normal. It removes the message from the view model list, starts its deletion in the
 * view model scope and resubmits the state's list to the adapter. Otherwise it shows a toast.
 */
package app.repository

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.chat.model.ChatMessage
import com.garrobex.aidate.data.showToast
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import app.chat.DeleteMessageWork
import app.chat.NormalUpdate as Normal
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// Runs one of two fragment actions, chosen by kind.
class FragmentAction(
    val target: Any?, val first: Any?, val second: Any?, val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val handler = target as NotificationPermissionHandlerImpl
                val fragment = first as androidx.fragment.app.Fragment
                @Suppress("UNCHECKED_CAST")
                val onDenied = second as () -> Unit

                // With counts 0 and 1 the dialog is shown; from 2 on, settings are opened. The
                // counter is only read here, never changed.
                if (handler.preferences.getNotificationDialogTimes() < 2) {
                    handler.showPhotoDialog(fragment, onDenied)
                } else {
                    // A fragment with no activity makes this branch do nothing.
                    val activity = fragment.activity ?: return

                    com.zipoapps.premiumhelper.PremiumHelper.getInstance().ignoreNextAppStart()

                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the
                        // application context, not from an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                    activity.applicationContext.startActivity(intent)
                }
            }

            else -> {
                val fragment = target as ChatFragment
                if (fragment.viewModel.uiStateFlow.value is Normal) {
                    val viewModel = fragment.viewModel
                    val character = second as Character
                    val message = first as ChatMessage
                    // The message leaves the in-memory list at once, while DeleteMessageWork runs
                    // later in a coroutine, so the UI does not wait for the deletion.
                    viewModel.messages.remove(message)

                    viewModel.viewModelScope.launch {
                        DeleteMessageWork(
                            message.galleryItem,
                            viewModel,
                            message,
                            character.id
                        ).run()
                    }

                    val uiState = fragment.viewModel.uiStateFlow.value as Normal
                    // Submits a new ArrayList copy, so the adapter never shares the state's own
                    // list instance.
                    val messages = ArrayList(uiState.list)
                    fragment.adapter.submitMessages(messages)

                } else {
                    showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.two_characters_cant_generate_images)
                    )
                }
            }
        }
    }
}
