/*
 * Holds one chat message as an immutable record, except for one mutable flag; defaults cover most
 * fields, so callers usually pass only the text and the sender flag.
 */
package com.garrobex.aidate.domain.enteties

import java.util.Date

/**
 * date is set to the current epoch milliseconds when the object is built; isAnimLikeFromGirlShowed
 * is the only var, so setting it changes equals and hashCode of that same instance.
 */
data class Message (
    val date: Long = Date().time,
    val message: String,
    val sentByUser: Boolean,
    val characterAvatar: String? = null,
    val skipItForRequest: Boolean = false,
    val galleryItem: Gallery? = null,
    val isPremiumTopic: Boolean = false,
    val isMessageRead: Boolean = true,
    val emojiMessageCharacter: EmojiMessageCharacterState = EmojiMessageCharacterState.UNKNOWN,
    val smileFromGirl: String? = null,
    var isAnimLikeFromGirlShowed: Boolean = false,
    val isShowStartEmoji: Boolean = false,
    val typingMessage: String? = null,
    val sentForRequest: Boolean = false,
)
