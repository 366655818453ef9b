/*
 * Invokable wrapper that returns the repository's local data source getAll result unchanged.
 */
package app.repository

class AllMatchesFetcher(private val repository: CharacterRepositoryImpl) {

    operator fun invoke() = repository.localDataSource.getAll()
}
