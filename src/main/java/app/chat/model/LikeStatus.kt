/*
 * Three like states; the empty companion lets extensions attach to it.
 */
package app.chat.model

enum class LikeStatus {
    LIKED,
    DISLIKED,
    UNKNOWN;

    companion object
}
