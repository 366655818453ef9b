/*
 * Declares access to the stored user and their coin balance, the balance exposed as a StateFlow.
 */
package com.garrobex.aidate.domain.repositories

import com.garrobex.aidate.domain.enteties.Coins
import com.garrobex.aidate.domain.enteties.User
import kotlinx.coroutines.flow.StateFlow

interface UserRepository {
    suspend fun addCoins(coins: Int)
    suspend fun checkUserBD(): List<User>
    fun getCoinsFlow(): StateFlow<Coins>
    suspend fun getUser(): User
    /**
     * Non-suspend counterpart of getUser.
     */
    fun getUserWithoutScope(): User
    suspend fun saveUser(user: User)
    suspend fun updateCoinsCount(user: User)
}
