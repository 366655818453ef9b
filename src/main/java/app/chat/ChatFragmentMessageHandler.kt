package app.chat

import app.common.showTooltip
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment

/** Shows a guide tooltip's text over the middle of the chat (its pointTooltip anchor). */
class ChatFragmentMessageHandler(
    private val fragment: ChatFragment,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.binding?.pointTooltip?.showTooltip(message)
    }
}
