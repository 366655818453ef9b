/*
 * Looks up a stored character by id and maps it to the domain Character.
 */
package app.repository

import app.data.mappers.toCharacter
import com.garrobex.aidate.domain.enteties.Character

class TryToGetCharacterByIdCoroutine(
    private val repository: CharacterRepositoryImpl,
    private val characterId: Int
) {
    suspend operator fun invoke(): Character? {
        // A missing row gives null rather than an error.
        return repository.localDataSource
            .getCharacterById(characterId)
            ?.let { it.toCharacter() }
    }
}
