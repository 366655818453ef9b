/*
 * On invoke, writes the given character entity to the local data source through updateCharacter.
 */
package app.repository

import app.entity.CharacterEntity

class OnlineStatusCoroutine(private val repository: CharacterRepositoryImpl, private val status: CharacterEntity) {
    suspend operator fun invoke() {
        repository.localDataSource.updateCharacter(status)
    }
    }
