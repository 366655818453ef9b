/*
 * Declares daily task storage: read all, update one, insert, a flow counting received tasks, and
 * two non-suspend builders of the initial easy and hard lists.
 */
package com.garrobex.aidate.domain.repositories

import com.garrobex.aidate.domain.enteties.DailyTasks
import kotlinx.coroutines.flow.Flow

interface DailyTasksRepository {
    suspend fun getAllDailyTasks(): List<DailyTasks>
    suspend fun getCountReceivedDailyTasks(): Flow<Int>
    fun initialEasyDailyTasksList(): List<DailyTasks>
    fun initialHardDailyTasksList(): List<DailyTasks>
    suspend fun insertDailyTasks()
    suspend fun updateDailyTasks(dailyTasks: DailyTasks)
}
