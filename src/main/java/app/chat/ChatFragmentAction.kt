package app.chat

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment

/**
 * A chat screen callback chosen by kind: 0 confirms the screen's action, any other kind (the
 * message tooltip's dismissal, ChatDispatchAction) takes its secondary action.
 */
class ChatFragmentAction(
    private val fragment: ChatFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.onActionConfirmed()
            else -> fragment.onSecondaryAction()
        }
    }
}
