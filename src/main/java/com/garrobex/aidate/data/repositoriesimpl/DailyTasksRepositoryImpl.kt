/*
 * Seeds and refreshes the daily task table with two hard tasks (ids 1 and 2) and four easy tasks
 * (ids 101 to 104), whose titles come from string array resources. insertDailyTasks chooses
 * between a full insert and a partial reset. It makes that choice by checking whether the table is
 * empty and a per-day flag from the prefs repository, and it reads the table back through
 * getAllDailyTasks between steps. All DAO calls are moved to the IO dispatcher.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.content.Context
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.dao.DailyTasksDao
import com.garrobex.aidate.data.mappers.toDailyTasks
import com.garrobex.aidate.data.mappers.toEntity
import com.garrobex.aidate.domain.enteties.DailyTasks
import com.garrobex.aidate.domain.repositories.DailyTasksRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.presentation.utils.getToday
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DailyTasksRepositoryImpl @Inject constructor(
    private val context: Context,
    private val dailyTasksDao: DailyTasksDao,
    private val prefsRepository: SharedPrefsRepository
) : DailyTasksRepository {

    /**
     * Both arrays are loaded once at construction. The hard array needs at least two entries and
     * the easy array at least four, or the list builders throw on indexing.
     */
    private val titlesHard = context.resources.getStringArray(R.array.daily_tasks_hard_titles)
    private val titlesEasy = context.resources.getStringArray(R.array.daily_tasks_easy_titles)

    override suspend fun getAllDailyTasks(): List<DailyTasks> = withContext(Dispatchers.IO) {
        dailyTasksDao.getAllDailyTasks().map { it.toDailyTasks() }
    }

    override suspend fun getCountReceivedDailyTasks(): Flow<Int> = withContext(Dispatchers.IO) {
        dailyTasksDao.getCountReceivedDailyTasks()
    }

    /**
     * Ids above 100 mark easy tasks, and insertDailyTasks treats ids below 100 as hard. Each task
     * starts with zero progress and both trailing flags false.
     */
    override fun initialEasyDailyTasksList(): List<DailyTasks> {
        return listOf(
            DailyTasks(
                id = 101,
                resImageId = R.drawable.ic_match_daily_task,
                title = titlesEasy[0],
                currentResult = 0,
                goal = 5,
                rewardCount = 5,
                false,
                false
            ),
            DailyTasks(
                id = 102,
                resImageId = R.drawable.ic_photos_daily_task,
                title = titlesEasy[1],
                currentResult = 0,
                goal = 7,
                rewardCount = 7,
                false,
                false
            ),
            DailyTasks(
                id = 103,
                resImageId = R.drawable.ic_chat_daily_task,
                title = titlesEasy[2],
                currentResult = 0,
                goal = 5,
                rewardCount = 5,
                false,
                false
            ),
            DailyTasks(
                id = 104,
                resImageId = R.drawable.ic_free_coin_daily_task,
                title = titlesEasy[3],
                currentResult = 0,
                goal = 1,
                rewardCount = 3,
                false,
                false
            )
        )
    }

    override fun initialHardDailyTasksList(): List<DailyTasks> {
        return listOf(
            DailyTasks(
                id = 1,
                resImageId = R.drawable.ic_new_level_daily_task,
                title = titlesHard[0],
                currentResult = 0,
                goal = 3,
                rewardCount = 10,
                false,
                false
            ),
            DailyTasks(
                id = 2,
                resImageId = R.drawable.ic_send_message_daily_task,
                title = titlesHard[1],
                currentResult = 0,
                goal = 20,
                rewardCount = 10,
                false,
                false
            ),
        )
    }

    override suspend fun insertDailyTasks(): Unit = withContext(Dispatchers.IO) {
        val initialList = initialHardDailyTasksList() + initialEasyDailyTasksList()
        val existingTasks = getAllDailyTasks()

        // A full insert runs when the table is empty or when the prefs call for today's key
        // returns false. Otherwise only the easy tasks are reset.
        if (existingTasks.isEmpty() || !prefsRepository.getTodayForDailyTasks(getToday() + "daily_task")) {
            initialList.forEach { newTask ->
                dailyTasksDao.insertDailyTasksIfEmpty(newTask.toEntity())
            }
        } else {
            // Overwrites every easy task with its starting values, so progress is cleared on each
            // call that reaches this branch.
            initialEasyDailyTasksList().forEach { newTask ->
                dailyTasksDao.updateDailyTasks(newTask.toEntity())
            }
            // The table is re-read after the easy updates so that the hard-task count comes from
            // current rows.
            val actualDailyTasks = getAllDailyTasks()
            val countReceivedTasks =
                actualDailyTasks
                    .filter { dailyTask -> dailyTask.id < 100 }
                    .filter { dailyTask -> dailyTask.isCompleted }

            // Hard tasks are reset only when every hard task is completed. With two hard tasks,
            // one completed leaves both untouched.
            if (countReceivedTasks.size == initialHardDailyTasksList().size) {
                initialHardDailyTasksList().forEach { newTask ->
                    dailyTasksDao.updateDailyTasks(newTask.toEntity())
                }
            }
        }
    }

    override suspend fun updateDailyTasks(dailyTasks: DailyTasks): Unit = withContext(Dispatchers.IO) {
        dailyTasksDao.updateDailyTasks(dailyTasks.toEntity())
    }
}
