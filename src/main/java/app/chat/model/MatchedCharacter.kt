/*
 * Bundles a matched character with the summary of its latest message: preview text, unread and
 * locked-image counts, two timestamps, and read and premium flags. equals and hashCode compare
 * every one of the eight fields, which gives the class data-class-style value equality without
 * declaring it as one.
 */
package app.chat.model

import com.garrobex.aidate.domain.enteties.Character

class MatchedCharacter(
    val character: Character,
    val message: String,
    val unreadMessages: Int,
    val lockedGalleryImages: Int,
    val messageDate: Long,
    val isMessageRead: Boolean,
    val lastMessageTime: Long,
    val isMessagePremium: Boolean,
) {

    override fun toString(): String {
        return "MatchesCharacter(" +
                "character=$character, " +
                "message=$message, " +
                "unreadMessages=$unreadMessages, " +
                "lockedGalleryImages=$lockedGalleryImages, " +
                "messageDate=$messageDate, " +
                "isMessageRead=$isMessageRead, " +
                "lastMessageTime=$lastMessageTime, " +
                "isMessagePremium=$isMessagePremium)"
    }

    /**
     * Checks for the same reference first as a shortcut; after that, any single differing field,
     * including the character, makes the two unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchedCharacter) return false

        if (character != other.character) return false
        if (message != other.message) return false
        if (unreadMessages != other.unreadMessages) return false
        if (lockedGalleryImages != other.lockedGalleryImages) return false
        if (messageDate != other.messageDate) return false
        if (isMessageRead != other.isMessageRead) return false
        if (lastMessageTime != other.lastMessageTime) return false
        if (isMessagePremium != other.isMessagePremium) return false

        return true
    }

    /**
     * Combines the same fields as equals using the 31 multiplier; Int counts are added as they
     * are, while Long and Boolean values use their own hashCode, so a true flag adds 1231.
     */
    override fun hashCode(): Int {
        var result = character.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + unreadMessages
        result = 31 * result + lockedGalleryImages
        result = 31 * result + messageDate.hashCode()
        result = 31 * result + isMessageRead.hashCode()
        result = 31 * result + lastMessageTime.hashCode()
        result = 31 * result + isMessagePremium.hashCode()
        return result
    }
}
