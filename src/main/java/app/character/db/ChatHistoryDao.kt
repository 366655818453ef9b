package app.character.db

import app.entity.ChatHistoryItemDbo
import kotlinx.coroutines.flow.Flow

/** Rows of the chat_history table, one per message, keyed by its date. */
interface ChatHistoryDao {
    fun insertMessage(message: ChatHistoryItemDbo)

    fun getMessages(characterId: Int): List<ChatHistoryItemDbo>

    fun getChatHistory(characterId: Int): List<ChatHistoryItemDbo>

    fun getGallery(characterId: Int): List<ChatHistoryItemDbo>

    fun observeAll(): Flow<List<ChatHistoryItemDbo>>

    fun deleteMessage(message: ChatHistoryItemDbo)

    fun deleteMessagesForCharacter(characterId: Int)

    fun getCountOfUnreadMessage(): Int
}
