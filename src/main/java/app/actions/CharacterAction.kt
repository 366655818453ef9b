package app.actions

import androidx.lifecycle.viewModelScope
import app.chat.model.ChatMessage
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import kotlinx.coroutines.launch

/** The "try again" answer of the chat's message dialog (kind 1): asks the character's reply again. */
class CharacterAction(
    private val fragment: ChatFragment,
    private val message: ChatMessage,
    private val character: Character,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.processCharacterReply({ fragment.refreshChat(it) }) }
    }
}
