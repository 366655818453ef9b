/*
 * Holds one character reply: its message texts, an optional emoji and two flags.
 */
package app.chat

data class CharacterReply(
    val messages: ArrayList<String>,
    val emoji: String?,
    val detectedSexTopic: Boolean,
    val needToSendImage: Boolean,
)
