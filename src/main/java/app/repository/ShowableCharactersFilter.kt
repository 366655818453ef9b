/*
 * Invokable query that returns the local data source's active characters, excluding hidden ones.
 */
package app.repository

import app.entity.CharacterEntity

class ShowableCharactersFilter(private val repository: CharacterRepositoryImpl) {

    /**
     * The status match is exact and case-sensitive, so every other status value passes through.
     */
    operator fun invoke(): Collection<CharacterEntity> =
        repository.localDataSource.getActiveCharacters()
            .filterNot { it.status == "hidden" }
}
