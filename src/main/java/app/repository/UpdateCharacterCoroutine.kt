/*
 * Maps a domain Character to the data model and writes it back to local storage.
 */
package app.repository

import app.data.mappers.toDataCharacter
import com.garrobex.aidate.domain.enteties.Character

class UpdateCharacterCoroutine(
    private val repository: CharacterRepositoryImpl,
    private val character: Character
) {
    suspend operator fun invoke() {
        repository.localDataSource.updateCharacter(
            character.toDataCharacter()
        )
    }
}
