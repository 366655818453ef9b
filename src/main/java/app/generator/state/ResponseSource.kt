package app.generator.state

import app.chat.model.CharacterFilter
import app.entity.UserEntity

/** The user's stored profile, as the search screen and the character repository read it. */
interface ResponseSource {
    suspend fun getUserProfile(): UserEntity
    suspend fun getUserProfiles(): List<UserEntity>
    suspend fun save(user: CharacterFilter)
}
