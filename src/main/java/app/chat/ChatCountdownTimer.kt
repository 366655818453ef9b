/*
 * Counts down a chat's remaining time in one-second ticks and writes the formatted time into the
 * title. When it ends, the character is marked offline and the footer replaces the progress panel.
 * A copy of the character flagged as generated is then dispatched with action 5, and the chat
 * state is refreshed.
 */
package app.chat

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.character.db.ChatSessionDispatchAction
import app.ui.runWithFragment
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.utils.millisToTimeLeftString
import kotlinx.coroutines.launch

internal class ChatCountdownTimer(
    private val fragment: ChatFragment,
    private val chatState: NormalUpdate,
    millisInFuture: Long,
) : CountDownTimer(
    /* millisInFuture = */
    millisInFuture,
    /* countDownInterval = */
    1000L,
) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d("tag_dialogs", "Timer. onTick (millisUntilFinished=$millisUntilFinished)")
        fragment.binding!!.apply {
            titleText.text =
                millisToTimeLeftString(millisUntilFinished)
        }
    }

    override fun onFinish() {
        Log.d("tag_dialogs", "Timer. onFinish")
        // The online-times counter is raised only while it is still zero, and the launch runs in
        // viewModelScope so it is tied to the view model rather than to the fragment view.
        if (chatState.character.numberOfMakeOnlineTimes == 0) {
            with(fragment) {
                viewModel.run {
                    viewModelScope.launch {
                        IncrementOnlineTimes(this@run).run()
                    }
                }
            }
        }
        fragment.viewModel.changeCharacterOnlineStatus(false)
        fragment.timer?.cancel()
        fragment.binding!!.footerPanel.setVisibility(View.VISIBLE)
        fragment.binding!!.progressPanel.setVisibility(View.GONE)
        // The copy leaves chatState's own character unchanged.
        val character = chatState.character.copy(isGenerated = true)
        runWithFragment(fragment, ChatSessionDispatchAction(5, fragment, character))
        fragment.refreshChatState()
        if (fragment.isAdded && fragment.context != null && fragment.activity != null) {
            val mainActivity = fragment.requireActivity() as MainActivity
        }
    }
}
