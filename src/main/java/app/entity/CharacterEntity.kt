/*
 * Describes one chat character: profile text, prompts, online and like state, notification status
 * and ordering priority. The secondary constructor lets callers omit the time and counter fields,
 * which it fills with zeros and empty strings.
 */
package app.entity

import app.chat.model.LikeStatus
import app.chat.model.Sex
import com.garrobex.aidate.domain.enteties.Character

/**
 * Only this primary constructor has defaults for exp (0), isOnline (true) and likedStateFromUser
 * (UNKNOWN); likedStateFromCharacter has no default and must be passed.
 */
data class CharacterEntity(
    val id: Int,
    val name: String,
    val age: Int,
    val gender: Sex,
    val exp: Int = 0,
    val role: String,
    val avatarUrl: String,
    val description: String,
    val isOnline: Boolean = true,
    val lastSeenOnline: Long,
    val likedStateFromUser: LikeStatus = LikeStatus.UNKNOWN,
    val likedStateFromCharacter: LikeStatus,
    val baseGalleryUrl: String,
    val interests: String,
    val prompt1: String,
    val prompt2: String,
    val prompt3: String,
    val status: String,
    val greatings: String,
    val priority: Int,
    val timeWhenLiked: Long,
    val notificationStatus: Character.NotificationStatus,
    val numberOfMakeOnlineTimes: Int,
    val occupation: String,
    val personality: String,
) {
    /**
     * Passes 0L for lastSeenOnline and timeWhenLiked, 0 for numberOfMakeOnlineTimes and empty
     * strings for occupation and personality, so those fields start at zero or empty.
     */
    constructor(
        id: Int,
        name: String,
        age: Int,
        gender: Sex,
        exp: Int = 0,
        role: String,
        avatarUrl: String,
        description: String,
        isOnline: Boolean = true,
        likedStateFromUser: LikeStatus = LikeStatus.UNKNOWN,
        likedStateFromCharacter: LikeStatus,
        baseGalleryUrl: String,
        interests: String,
        prompt1: String,
        prompt2: String,
        prompt3: String,
        status: String,
        greatings: String,
        priority: Int,
        notificationStatus: Character.NotificationStatus,
    ) : this(id, name, age, gender, exp, role, avatarUrl, description, isOnline, 0L, likedStateFromUser, likedStateFromCharacter, baseGalleryUrl, interests, prompt1, prompt2, prompt3, status, greatings, priority, 0L, notificationStatus, 0, "", "")
}
