/*
 * Keeps one app user in a local table, treating the first row from userDao.getAll as that user,
 * and mirrors writes to restoreDataHelper. Coin changes are also published through the shared
 * coinsFlow: addCoins emits the previous and new balance, while getCoinsFlow fills it in the
 * background, using 100 coins when no row is stored.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.content.Context
import com.garrobex.aidate.data.db.dao.UserDao
import com.garrobex.aidate.data.firestore.RestoreDataHelper
import com.garrobex.aidate.data.mappers.toUser
import com.garrobex.aidate.data.mappers.toUserEntity
import com.garrobex.aidate.domain.enteties.Coins
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.UserRepository
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserRepositoryImpl(
    private val context: Context,
    private val userDao: UserDao,
    private val restoreDataHelper: RestoreDataHelper
) : UserRepository {

    override suspend fun addCoins(coins: Int) {
        withContext(Dispatchers.IO) {
            // With no stored row the call ends here, so nothing is written or emitted.
            val entity = userDao.getAll().firstOrNull() ?: return@withContext
            val prev = entity.coins
            val newCoins = prev + coins
            val updated = entity.copy(coins = newCoins)
            userDao.insert(updated)
            restoreDataHelper.updateUserCoins(updated.toUser())
            // Emits both balances, e.g. 40 stored plus 10 added gives Coins(40, 50).
            coinsFlow.value = Coins(prev, newCoins)
        }
    }

    override suspend fun checkUserBD(): List<User> {
        return withContext(Dispatchers.IO) {
            userDao.getAll().map { it.toUser() }
        }
    }

    private val coinsFlow = MutableStateFlow(Coins(0, 0))

    override fun getCoinsFlow(): StateFlow<Coins> {
        // Each call starts a new detached coroutine and returns the flow at once, so collectors
        // may first see Coins(0, 0) or an older value.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val user = getUser()
                // When the table is empty getUser throws before this check, so the 100-coin
                // default is in effect set in the catch branch.
                val coins = if (checkUserBD().isEmpty()) 100 else user.coins
                coinsFlow.value = Coins(coins, coins)
            } catch (e: Exception) {
                // Fall back to the default user when no stored user can be read
                val user = getUserWithoutScope()
                val coins = if (checkUserBD().isNotEmpty()) user.coins else 100
                coinsFlow.value = Coins(coins, coins)
            }
        }

        return coinsFlow
    }

    override suspend fun getUser(): User {
        return withContext(Dispatchers.IO) {
            // first() throws NoSuchElementException if no row exists.
            userDao.getAll().first().toUser()
        }
    }

    private val defaultUser = User(
        1,
        "",
        25,
        Gender.MALE,
        Gender.FEMALE,
        0,
        0,
        emptyList(),
        Locale.getDefault().getDisplayName(Locale.ENGLISH).substringBefore(" "),
        Prompt.PROMPT1
    )

    override fun getUserWithoutScope(): User {
        // Not suspending, so the DAO query runs on the caller's thread.
        return userDao.getAll().firstOrNull()?.toUser() ?: defaultUser
    }

    override suspend fun saveUser(user: User) {
        // The remote write comes first; if it throws, the local insert is skipped.
        restoreDataHelper.addUserInfoToDocument(user)
        withContext(Dispatchers.IO) {
            userDao.insert(user.toUserEntity())
        }
    }

    override suspend fun updateCoinsCount(user: User) {
        withContext(Dispatchers.IO) {
            userDao.insert(user.toUserEntity())
        }
        restoreDataHelper.updateUserCoins(user)
    }
}
