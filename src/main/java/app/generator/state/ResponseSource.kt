package app.generator.state

import app.chat.model.CharacterFilter
import app.entity.UserEntity
import kotlinx.coroutines.runBlocking

/** The user's stored profile, as the search screen, the character repository and the settings rows read it. */
interface ResponseSource {
    suspend fun getUserProfile(): UserEntity
    suspend fun getUserProfiles(): List<UserEntity>
    suspend fun save(user: CharacterFilter)

    // The user row is written with INSERT OR REPLACE, so an update is a save of the same id.
    suspend fun update(user: CharacterFilter) = save(user)

    /** The stored user as a filter, read on the caller's thread; the defaults before onboarding stores one. */
    fun currentFilter(): CharacterFilter = runBlocking { getUserProfiles() }.firstOrNull()?.run {
        CharacterFilter(id, name, age, gender, interestedGender, experience, coins, interests, language, prompt)
    } ?: CharacterFilter()
}
