/*
 * Handles two kinds of callback from the chat screen, chosen by the constructor's mode. Mode 0
 * gets the hosting activity and, before the chat carries on, may show a character dialog while
 * notification permission is missing. Any other mode gets a message string and shows it through
 * MessageNotifier. Both paths return Unit, and a wrong input type fails with ClassCastException at
 * the cast.
 */
package app.chat

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import ui.MessageNotifier

class ChatFragmentCallback(
    private val chatFragment: ChatFragment,
    private val mode: Int,
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                val activity = input as Activity
                // Checking the cast here lets the Kotlin compiler smart-cast activity so that
                // isRefreshing can be read and written below.
                activity as MainActivity
                Log.d("tag_paywall_on_chat", "show notif if can")
                // The dialog appears only on API 33 and above, only while POST_NOTIFICATIONS is
                // not granted, and only if the activity's isRefreshing flag is still false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        chatFragment.requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED && !activity.isRefreshing
                ) {
                    Log.d("tag_paywall_on_chat", "show notif if can true")
                    chatFragment.viewModel.promptRepository.showCharacterDialog(
                        fragment = chatFragment,
                        character = chatFragment.character,
                        onResult = {
                            chatFragment.continueAfterNotificationCheck()
                        }
                    )
                    // After the dialog has been shown once, this flag makes later mode-0 calls on
                    // the same activity skip it and continue at once.
                    activity.isRefreshing = true
                } else {
                    chatFragment.continueAfterNotificationCheck()
                }
                return Unit
            }

            else -> {
                val text = input as String
                // The notice is skipped when the fragment is detached, so requireActivity and
                // requireContext cannot throw here.
                if (chatFragment.isAdded && chatFragment.context != null && chatFragment.activity != null) {
                    MessageNotifier.show(
                        chatFragment.requireActivity(),
                        chatFragment.requireContext(),
                        text
                    )
                }
                return Unit
            }
        }
    }

}
