/*
 * Suspending use case that returns every user the user DAO holds.
 */
package app.repository

class GetUserUsersCoroutine(
    private val repository: UserRepositoryImpl
) {
    suspend operator fun invoke() = repository.userDao.getAll()
}
