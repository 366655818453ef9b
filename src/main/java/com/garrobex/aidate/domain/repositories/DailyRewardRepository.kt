/*
 * Declares reading all daily rewards and a no-argument save call.
 */
package com.garrobex.aidate.domain.repositories

import com.garrobex.aidate.domain.enteties.DailyReward

interface DailyRewardRepository {
    suspend fun getDailyEntities(): List<DailyReward>
    suspend fun saveDailyEntity()
}
