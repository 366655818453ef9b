/*
 * Asks the view model for a first greeting. If that reports an error, the code waits 50 ms and
 * falls back to sendFirstMessage, but only when the remote config first-message mode is 1 or 3.
 * For any other mode value the error ends the attempt without a fallback.
 */
package app.chat

import app.chat.model.ChatMessage
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.delay

class ImageMessageDelayCoroutine(
    private val viewModel: ChatViewModel,
    private val onMessagesChanged: (List<ChatMessage>) -> Unit,
    private val character: Character,
    private val onStart: () -> Unit,
    private val onError: () -> Unit,
) {
    suspend fun invoke() {
        viewModel.generateFirstGreeting(
            onMessagesChanged = onMessagesChanged,
            onError = {
                delay(50)
                if (RemoteConfigManager.getFirstMessageMode() == 1L || RemoteConfigManager.getFirstMessageMode() == 3L) {
                    // onStart runs only on the fallback path, just before sendFirstMessage.
                    onStart()
                    viewModel.sendFirstMessage(
                        onMessagesUpdated = onMessagesChanged,
                    )
                }
            }
        )
    }
}
