package app.repository

import app.character.db.UserDao
import app.chat.model.CharacterFilter
import app.entity.UserEntity
import app.generator.state.ResponseSource

/** The user's stored profile over the Room user table (the module's ResponseSource). */
class UserRepositoryImpl(val userDao: UserDao) : ResponseSource {

    // Throws NoSuchElementException when no user row exists; callers check getUserProfiles() first.
    override suspend fun getUserProfile(): UserEntity = getUserProfiles().first()

    override suspend fun getUserProfiles(): List<UserEntity> = GetUserUsersCoroutine(this)()

    override suspend fun save(user: CharacterFilter) = SaveUserCoroutine(this, user)()
}
