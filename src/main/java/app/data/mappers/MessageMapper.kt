/*
 * Converts chat messages to and from ChatHistoryItemDbo rows, which hold a gallery image id in
 * place of the GalleryItem. Writing is static and needs no database. Reading resolves that id
 * through the injected GalleryDao, so it suspends.
 */
package app.data.mappers

import app.character.db.GalleryDao
import app.chat.model.ChatMessage
import app.entity.ChatHistoryItemDbo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageMapper(private val chatRepository: GalleryDao) {

    companion object {
        @JvmStatic
        fun toMessageItem(message: ChatMessage, characterId: Int): ChatHistoryItemDbo {
            // -1 marks a message with no attached gallery image, and the later ?: -1 also covers a
            // null galleryId.
            val galleryId = if (message.galleryItem != null) {
                message.galleryItem?.galleryId
            } else {
                -1
            }

            return ChatHistoryItemDbo(
                characterId,
                message.date,
                message.message,
                message.sentByUser,
                message.skipItForRequest,
                galleryId ?: -1,
                message.isPremiumTopic,
                message.isMessageRead,
                message.emojiMessageCharacter,
                message.smileFromGirl,
                message.isAnimLikeFromGirlShowed,
                message.isShowStartEmoji,
            )
        }
    }

    /**
     * The DAO lookup runs on the IO dispatcher, and a null result leaves the message without a
     * gallery item. The avatar is always null here, and the row's characterId is not carried over.
     */
    suspend fun chatHistoryItemToMessageItem(chatHistoryItem: ChatHistoryItemDbo): ChatMessage {
        val galleryItem = withContext(Dispatchers.IO) {
            chatRepository.getGalleryById(chatHistoryItem.galleryImageId)?.toChatHistory()
        }
        return ChatMessage(
            chatHistoryItem.date,
            chatHistoryItem.message,
            chatHistoryItem.sentByUser,
            characterAvatar = null,
            galleryItem = galleryItem,
            skipItForRequest = chatHistoryItem.skipItForRequest,
            isPremiumTopic = chatHistoryItem.isPremiumTopic,
            isMessageRead = chatHistoryItem.isMessageRead,
            emojiMessageCharacter = chatHistoryItem.emojiMessageCharacter,
            smileFromGirl = chatHistoryItem.smileFromGirl,
            isAnimLikeFromGirlShowed = chatHistoryItem.isAnimLikeFromGirlShowed,
            isShowStartEmoji = chatHistoryItem.isShowStartEmoji,
        )
    }
}
