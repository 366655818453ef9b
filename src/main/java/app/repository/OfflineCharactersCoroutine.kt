/*
 * Loads every character stored in the local data source and maps each entity to the domain
 * Character with toCharacter.
 */
package app.repository

import app.data.mappers.toCharacter
import com.garrobex.aidate.domain.enteties.Character

class OfflineCharactersCoroutine(private val repository: CharacterRepositoryImpl) {
    suspend operator fun invoke(): List<Character> {
        val entities = repository.localDataSource.getAllCharacters()
        return entities.map { character -> character.toCharacter() }
    }
}
