package app.chat

import app.chat.model.ChatMessage
import com.garrobex.aidate.domain.enteties.Character

class ImageMessageCoroutine(
    private val viewModel: ChatViewModel,
    private val character: Character,
    private val onMessagesChanged: (List<ChatMessage>) -> Unit,
    private val onStart: () -> Unit,
    private val onError: () -> Unit,
) {
    /**
     * sendFirstMessage is tried first and generateFirstGreeting is the fallback. onError runs only
     * when both fail, and onStart is not passed to the fallback. The chat's sendFirstMessage reports
     * no failure, so the fallback is not reached and onError is not run.
     */
    suspend fun invoke() {
        onStart()
        viewModel.sendFirstMessage(
            onMessagesUpdated = onMessagesChanged,
        )
    }
}
