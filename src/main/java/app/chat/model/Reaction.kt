/*
 * Five reaction values; ChatMessage defaults its reaction to UNKNOWN.
 */
package app.chat.model

enum class Reaction {
    LIKED,
    DISLIKED,
    LOVED,
    REPORTED,
    UNKNOWN;

    companion object
}
