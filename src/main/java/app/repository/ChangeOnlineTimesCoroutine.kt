/*
 * Writes the character's online count to the local data source through updateLevel, keyed by the
 * character's id, when invoked.
 */
package app.repository

import com.garrobex.aidate.domain.enteties.Character

class ChangeOnlineTimesCoroutine(private val repository: CharacterRepositoryImpl, private val character: Character) {
    suspend operator fun invoke() {
        repository.localDataSource.updateLevel(
            characterId = character.id,
            numberOfMakesOnline = character.numberOfMakeOnlineTimes
        )
    }
}
