/*
 * Applies a reaction to a chat message. It stores the change through messageRepository in a
 * coroutine and updates the in-memory list and the adapter at once.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.chat.model.ChatMessage
import app.chat.model.Reaction
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import kotlinx.coroutines.launch

class MessageStateUpdater(
    private val fragment: ChatFragment,
    private val character: Character
) : (ChatMessage, Int, Reaction) -> Unit {

    override fun invoke(message: ChatMessage, position: Int, state: Reaction) {
        val updated = message.copy(emojiMessageCharacter = state)
        // launch returns right away, so the list and adapter below are updated before the
        // repository write finishes.
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.messageRepository.updateMessage(updated, character.id)
        }
        // Update adapter
        val index = fragment.viewModel.messages.indexOf(message)
        // indexOf returns -1 when no equal message is in the list. In that case the list and
        // adapter stay unchanged, but the repository update above has still been launched.
        if (index >= 0 && index < fragment.viewModel.messages.size) {
            fragment.viewModel.messages[index] = message.copy(emojiMessageCharacter = state)
            fragment.adapter.submitMessages(fragment.viewModel.messages)
        }
    }
}
