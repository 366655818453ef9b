/*
 * Lists message character states and converts names into them, using UNKNOWN for anything
 * unrecognized.
 */
package com.garrobex.aidate.domain.enteties

enum class EmojiMessageCharacterState {
    LIKED,
    DISLIKED,
    LOVED,
    REPORTED,
    UNKNOWN,

    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "LIKED" gives LIKED, but "liked" makes valueOf
         * throw and returns UNKNOWN.
         */
        fun from(state: String): EmojiMessageCharacterState {
            return try {
                EmojiMessageCharacterState.valueOf(state)
            } catch (e: Throwable) {
                UNKNOWN
            }
        }
    }
}
