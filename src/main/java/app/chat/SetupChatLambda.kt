/*
 * Coroutine block that forwards its captured character, chat state, session and settings to
 * viewModel.loadHistory. It ignores the scope argument, so it runs in whatever scope launches it.
 */
package app.chat

import app.session.ChatSession
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.CoroutineScope

class SetupChatLambda(
    val viewModel: ChatViewModel,
    val character: Character,
    val chatState: ChatState,
    val chatSession: ChatSession,
    val settings: ChatSettings,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadHistory(character, chatState, chatSession, settings)
    }
}
