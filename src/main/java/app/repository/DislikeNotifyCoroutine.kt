/*
 * Marks a stored character as disliked by the user and leaves every other stored field as it was.
 */
package app.repository

import app.chat.model.LikeStatus
import com.garrobex.aidate.domain.enteties.Character

class DislikeNotifyCoroutine(
    private val repository: CharacterRepositoryImpl,
    private val character: Character,
) {
    suspend operator fun invoke() {
        // If there is no stored row for this id, nothing is written.
        val entity = repository.localDataSource.getCharacterById(character.id) ?: return

        val updated = entity.copy(
            likedStateFromUser = LikeStatus.DISLIKED
        )

        repository.localDataSource.updateCharacter(updated)
    }
}
