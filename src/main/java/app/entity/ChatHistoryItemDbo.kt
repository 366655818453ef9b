/*
 * Stores one chat message for a character, with its sender, read and reaction state, image id and
 * display flags.
 */
package app.entity

import app.chat.model.Reaction

data class ChatHistoryItemDbo(
    val characterId: Int,
    val date: Long,
    val message: String,
    val sentByUser: Boolean = false,
    val skipItForRequest: Boolean,
    val galleryImageId: Int = -1,
    val isPremiumTopic: Boolean = false,
    val isMessageRead: Boolean = false,
    val emojiMessageCharacter: Reaction,
    val smileFromGirl: String? = null,
    val isAnimLikeFromGirlShowed: Boolean = false,
    val isShowStartEmoji: Boolean = false,
) {
    /**
     * Sets sentByUser false, galleryImageId -1 and every other optional field to false or null,
     * matching the primary defaults, so callers supply only the skip flag and reaction.
     */
    constructor(
        characterId: Int,
        date: Long,
        message: String,
        skipItForRequest: Boolean,
        emojiMessageCharacter: Reaction
    ) : this(characterId, date, message, false, skipItForRequest, -1, false, false, emojiMessageCharacter, null, false, false)
}
