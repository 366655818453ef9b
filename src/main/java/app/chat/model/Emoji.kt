package app.chat.model

/** The reaction a character message row shows (MessageAdapter), read from the message's Reaction. */
enum class Emoji {
    LIKE,
    SMILING_FACE_WITH_HEARTS,
    SMIRKING_FACE,
    FACE_WITH_TEARS_OF_JOY,
    UNDEFINED;

    companion object {
        /** A like shows as LIKE, a love as SMILING_FACE_WITH_HEARTS; any other reaction has no label. */
        fun from(reaction: Reaction): Emoji = when (reaction) {
            Reaction.LIKED -> LIKE
            Reaction.LOVED -> SMILING_FACE_WITH_HEARTS
            else -> UNDEFINED
        }
    }
}
