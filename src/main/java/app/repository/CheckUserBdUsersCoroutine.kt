/*
 * Suspending use case that returns every row from the user DAO.
 */
package app.repository

class CheckUserBdUsersCoroutine(
    private val repository: UserRepositoryImpl,
) {
    suspend operator fun invoke() = repository.userDao.getAll()
}
