/*
 * Declares the chat's message storage, keyed by chat id, two text checks, and the AI call, whose
 * progress is a flow of ReplyState.
 */
package app.generator.state

import app.chat.model.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The chat's AI repository (implemented by app.repository.AiRepositoryImpl) and its reply states. */
interface GeneratorState {
    suspend fun scheduleMessage(message: ChatMessage, chatId: Int)
    suspend fun getMessages(chatId: Int): List<ChatMessage>
    fun observeMessages(scope: CoroutineScope): StateFlow<Int>
    fun isFiltered(message: String): Boolean
    suspend fun saveMessage(message: ChatMessage, chatId: Int)
    suspend fun updateMessage(message: ChatMessage, chatId: Int)
    suspend fun deleteMessage(message: ChatMessage, chatId: Int)
    fun isRestricted(text: String): Boolean
    /**
     * ChatViewModel reads only the flow's current value after this returns. It treats anything but
     * SuccessState as no reply, and ErrorState as the case for a template message.
     */
    suspend fun fetchAiReply(messages: List<ChatMessage>): MutableStateFlow<ReplyState>

    /**
     * Because Tag and ReplyState are sealed, a when over them can cover every state without an
     * else branch.
     */
    sealed interface Tag
    sealed interface ReplyState : Tag
    object InitialState : ReplyState
    object ProcessingState : ReplyState
    data class SuccessState(val response: String) : ReplyState
    object ErrorState : ReplyState
}
