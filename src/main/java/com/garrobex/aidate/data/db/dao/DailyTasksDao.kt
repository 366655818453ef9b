/*
 * Declares daily_tasks access: plain reads and writes, a seeding insert, and a live count of
 * received tasks.
 */
package com.garrobex.aidate.data.db.dao

import app.entity.DailyTasksEntity
import kotlinx.coroutines.flow.Flow

interface DailyTasksDao {
    fun getAllDailyTasks(): List<DailyTasksEntity>

    fun getCountReceivedDailyTasks(): Flow<Int>

    fun insertDailyTasksIfEmpty(task: DailyTasksEntity)

    fun updateDailyTasks(task: DailyTasksEntity)
}
