/*
 * Message click callback that starts chatClickCoroutine in the fragment's lifecycleScope, then
 * installs ChatTouchListener on the list. The index argument is not used.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import app.chat.model.ChatMessage
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MessageClickHandler(
    private val fragment: ChatFragment,
    private val character: Character,
) : (ChatMessage, Int) -> Unit {
    override fun invoke(
        message: ChatMessage,
        index: Int,
    ) {
        // The handler is passed into chatClickCoroutine as an argument, not into the launch
        // context.
        val handler = DialogExceptionHandler(CoroutineExceptionHandler.Key)
        fragment.lifecycleScope.launch(
            block = { fragment.chatClickCoroutine(message, handler, character) },
        )
        // setOnTouchListener replaces any touch listener set earlier on itemList.
        fragment.binding!!.itemList.setOnTouchListener(ChatTouchListener(fragment))
    }
}
