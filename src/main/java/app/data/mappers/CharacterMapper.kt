/*
 * Converts character data between the network DTO, the stored CharacterEntity and the domain
 * Character. toCharacter and toDataCharacter copy each field across in both directions. fromEntity
 * builds a fresh entity from a DTO and fills local-only state with starting values.
 */
package app.data.mappers

import app.chat.model.LikeStatus
import app.chat.model.Sex
import com.garrobex.aidate.data.network.characters.models.CharacterDto
import app.entity.CharacterEntity
import com.garrobex.aidate.domain.enteties.Character

/**
 * Most arguments are positional, so each must sit in the same order as Character's constructor
 * parameters. A reordered constructor could swap same-typed fields without a compile error.
 */
fun CharacterEntity.toCharacter(): Character {
    return Character(
        this.id,
        this.name,
        this.age,
        this.gender,
        this.exp,
        this.role,
        this.avatarUrl,
        this.description,
        this.isOnline,
        this.lastSeenOnline,
        this.likedStateFromUser,
        this.likedStateFromCharacter,
        this.baseGalleryUrl,
        this.interests,
        this.prompt1,
        this.prompt2,
        this.prompt3,
        status = this.status,
        this.greatings,
        this.priority,
        this.timeWhenLiked,
        this.notificationStatus,
        this.numberOfMakeOnlineTimes,
        this.occupation,
        this.personality,
    )
}

/**
 * Fields not passed here, such as lastSeenOnline, likedStateFromUser and timeWhenLiked, take
 * CharacterEntity's default values.
 */
fun CharacterDto.fromEntity(): CharacterEntity {
    return CharacterEntity(
        this.id,
        this.name,
        this.age,
        gender = Sex.fromState(this.gender),
        exp = 0,
        this.role,
        this.avatarUrl,
        this.description,
        isOnline = false,
        likedStateFromCharacter = runCatching { LikeStatus.valueOf(this.likedStateFromCharacter) }
            .getOrNull() ?: LikeStatus.UNKNOWN,
        baseGalleryUrl = this.baseGalleryUrl,
        interests = this.interests,
        prompt1 = this.prompt1,
        prompt2 = this.prompt2,
        prompt3 = this.prompt3,
        status = this.status,
        greatings = this.greatings,
        priority = this.priority,
        notificationStatus = Character.NotificationStatus.DEFAULT,
    )
}

/**
 * Mirror of toCharacter: an entity mapped to a Character and back keeps the same field values.
 */
fun Character.toDataCharacter(): CharacterEntity {
    return CharacterEntity(
        this.id,
        this.name,
        this.age,
        this.gender,
        this.exp,
        this.role,
        this.avatarUrl,
        this.description,
        this.isOnline,
        this.lastSeenOnline,
        this.likedStateFromUser,
        this.likedStateFromCharacter,
        this.baseGalleryUrl,
        this.interests,
        this.prompt1,
        this.prompt2,
        this.prompt3,
        this.status,
        this.greatings,
        this.priority,
        this.timeWhenLiked,
        this.notificationStatus,
        this.numberOfMakeOnlineTimes,
        this.occupation,
        this.personality,
    )
}
