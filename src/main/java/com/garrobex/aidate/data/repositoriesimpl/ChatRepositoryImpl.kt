/*
 * This class maps between the domain Message and the chat_history rows. It also turns the DAO's
 * table observation into a StateFlow that is shared within the scope the caller passes in.
 */
package com.garrobex.aidate.data.repositoriesimpl

import app.character.db.ChatHistoryDao
import app.chat.model.Reaction
import app.entity.ChatHistoryItemDbo
import com.garrobex.aidate.domain.enteties.Message
import com.garrobex.aidate.domain.repositories.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/** The chat_history table behind ChatRepository (AchieveViewModel, SettingsViewModel, the extra-message worker). */
class ChatRepositoryImpl(private val chatHistoryDao: ChatHistoryDao) : ChatRepository {

    /** The number of chats holding an unread message, counted again whenever the table changes. */
    override suspend fun getCountOfUnreadMessage(scope: CoroutineScope): StateFlow<Int> =
        chatHistoryDao.observeAll().map { chatHistoryDao.getCountOfUnreadMessage() }.flowOn(Dispatchers.IO)
            .stateIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * A message without a gallery item is stored with galleryId -1. The reaction is mapped by enum
     * name through Reaction.valueOf, which throws when the name has no match in Reaction.
     */
    override suspend fun addMessageToChatHistory(message: Message, characterId: Int) = withContext(Dispatchers.IO) {
        chatHistoryDao.insertMessage(
            ChatHistoryItemDbo(
                characterId, message.date, message.message, message.sentByUser, message.skipItForRequest,
                message.galleryItem?.galleryId ?: -1, message.isPremiumTopic, message.isMessageRead,
                Reaction.valueOf(message.emojiMessageCharacter.name), message.smileFromGirl,
                message.isAnimLikeFromGirlShowed, message.isShowStartEmoji,
            )
        )
    }
}
