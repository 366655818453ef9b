/*
 * An immutable chat message record with defaults for every field except the text and the sender
 * flag; only isAnimLikeFromGirlShowed can change after construction.
 */
package app.chat.model

import java.util.Date

/**
 * The date default is evaluated on each construction and gives epoch milliseconds at creation; the
 * generated equals and hashCode include the mutable animation flag.
 */
data class ChatMessage(
    val date: Long = Date().time,
    val message: String,
    val sentByUser: Boolean,
    val characterAvatar: String? = null,
    val skipItForRequest: Boolean = false,
    val galleryItem: GalleryItem? = null,
    val isPremiumTopic: Boolean = false,
    val isMessageRead: Boolean = true,
    val emojiMessageCharacter: Reaction = Reaction.UNKNOWN,
    val smileFromGirl: String? = null,
    var isAnimLikeFromGirlShowed: Boolean = false,
    val isShowStartEmoji: Boolean = false,
    val characterName: String? = null,
) {
    /**
     * Replaces only the generated toString, using the Message prefix and listing fields in
     * constructor order.
     */
    override fun toString(): String = "Message(" +
            "date=$date, " +
            "message=$message, " +
            "sentByUser=$sentByUser, " +
            "characterAvatar=$characterAvatar, " +
            "skipItForRequest=$skipItForRequest, " +
            "galleryItem=$galleryItem, " +
            "isPremiumTopic=$isPremiumTopic, " +
            "isMessageRead=$isMessageRead, " +
            "emojiMessageCharacter=$emojiMessageCharacter, " +
            "smileFromGirl=$smileFromGirl, " +
            "isAnimLikeFromGirlShowed=$isAnimLikeFromGirlShowed, " +
            "isShowStartEmoji=$isShowStartEmoji, " +
            "characterName=$characterName)"
}
