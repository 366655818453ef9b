/*
 * Saves the given user profile to the local user table by copying each CharacterFilter field into
 * a new UserEntity.
 */
package app.repository

import app.chat.model.CharacterFilter
import app.entity.UserEntity

class SaveUserCoroutine(
    private val repository: UserRepositoryImpl,
    private val user: CharacterFilter
) {
    suspend operator fun invoke() {
        // The mapping is field by field, so a field added to either type must be mapped here or it
        // will not be saved.
        repository.userDao.insert(
            UserEntity(
                id = user.id,
                name = user.name,
                age = user.age,
                gender = user.gender,
                interestedGender = user.interestedGender,
                experience = user.experience,
                coins = user.coins,
                interests = user.interests,
                language = user.language,
                prompt = user.prompt
            )
        )
    }
}
