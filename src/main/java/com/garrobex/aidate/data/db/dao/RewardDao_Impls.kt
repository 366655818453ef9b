/*
 * Implements three DAOs of AppDB by hand over Room's SQLite connection API. Each call runs through
 * performBlocking: reads are marked read-only, and writes run in a transaction. Rows are mapped by
 * column name through the shared readAll, int, flag and text helpers, so column order in SELECT *
 * does not matter. Achievement goals and rewards pass through TypeConvertors as JSON arrays. The
 * received-task count is a Flow that re-runs whenever daily_tasks changes.
 */
package com.garrobex.aidate.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.character.db.EntityInsertAdapter
import app.character.db.NoOpHandler
import app.character.db.TaskInsertAdapter
import app.entity.AchievementsEntity
import app.entity.DailyRewardEntity
import app.entity.DailyTasksEntity
import com.garrobex.aidate.data.db.TypeConvertors
import kotlinx.coroutines.flow.Flow

/** Rows of the statement's query, each read by [read]. */
private fun <T> SQLiteConnection.readAll(sql: String, read: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { stmt -> buildList { while (stmt.step()) add(read(stmt)) } }

/**
 * SQLite integers come back as Long and are narrowed to Int. getColumnIndexOrThrow throws when the
 * column is missing from the result.
 */
private fun SQLiteStatement.int(column: String) = getLong(getColumnIndexOrThrow(this, column)).toInt()
/**
 * Booleans are stored as integers, and any non-zero value reads as true.
 */
private fun SQLiteStatement.flag(column: String) = getLong(getColumnIndexOrThrow(this, column)) != 0L
private fun SQLiteStatement.text(column: String) = getText(getColumnIndexOrThrow(this, column))

/** The achievements DAO of AppDB: update replaces the row, the initial insert keeps a stored one. */
class AchievementsDao_Impl(private val __db: RoomDatabase) : AchievementsDao {
    // This DAO's own converter, used to decode goals and rewardCounts from their JSON text.
    private val typeConvertors = TypeConvertors()
    private val insertOrReplace = EntityInsertAdapter(0)
    private val insertOrIgnore = TaskInsertAdapter(NoOpHandler())

    // Runs read-only and outside a transaction, blocking the calling thread until every row is
    // mapped; an empty table gives an empty list.
    override fun getAllAchievements(): List<AchievementsEntity> = performBlocking(__db, true, false) { connection ->
        connection.readAll("SELECT * FROM achievements") {
            // Columns are fetched by name, but the arguments must follow the order of
            // AchievementsEntity's constructor.
            AchievementsEntity(it.int("id"), it.int("resImageId"), it.text("title"), it.text("description"), it.int("currentLevel"),
                it.int("maxLevel"), it.int("currentResult"), typeConvertors.toIntArray(it.text("goals")),
                typeConvertors.toIntArray(it.text("rewardCounts")), it.flag("isReceived"), it.flag("isCompleted"))
        }
    }

    override fun insertAchievementsIfEmpty(achievement: AchievementsEntity) {
        // Blocks the caller while the write runs inside a transaction.
        performBlocking(__db, false, true) { insertOrIgnore.insert(it, achievement) }
    }

    override fun updateAchievements(achievement: AchievementsEntity) {
        performBlocking(__db, false, true) { insertOrReplace.insert(it, achievement) }
    }
}

/** The daily_reward DAO of AppDB. */
class DailyRewardDao_Impl(private val __db: RoomDatabase) : DailyRewardDao {
    private val insertionAdapter = EntityInsertAdapter(1)

    /**
     * The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    override fun getAll(): List<DailyRewardEntity> = performBlocking(__db, true, false) { connection ->
        connection.readAll("SELECT * FROM daily_reward") {
            DailyRewardEntity(it.int("id"), it.int("coinCount"), it.int("premiumCoinCount"), it.flag("isToday"), it.flag("isRewarded"))
        }
    }

    override fun insert(reward: DailyRewardEntity) {
        performBlocking(__db, false, true) { insertionAdapter.insert(it, reward) }
    }
}

/** The daily_tasks DAO of AppDB. */
class DailyTasksDao_Impl(private val __db: RoomDatabase) : DailyTasksDao {
    /**
     * Because insertDailyTasksIfEmpty checks for the id first, this one adapter serves both the
     * seeding insert and updates.
     */
    private val insertionAdapter = TaskInsertAdapter()

    override fun getAllDailyTasks(): List<DailyTasksEntity> = performBlocking(__db, true, false) { connection ->
        connection.readAll("SELECT * FROM daily_tasks") {
            DailyTasksEntity(it.int("id"), it.int("resImageId"), it.text("title"), it.int("currentResult"), it.int("goal"),
                it.int("rewardCount"), it.flag("isReceived"), it.flag("isCompleted"))
        }
    }

    /**
     * Emits the number of rows with isReceived = 1 and emits again each time daily_tasks is
     * invalidated; an empty result gives 0. The false runs the query outside a transaction.
     */
    override fun getCountReceivedDailyTasks(): Flow<Int> = createFlow(__db, false, arrayOf("daily_tasks")) { connection ->
        connection.prepare("SELECT COUNT(*) FROM daily_tasks WHERE isReceived = 1").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    /** Adds the task unless its id is stored already. */
    override fun insertDailyTasksIfEmpty(task: DailyTasksEntity) {
        // The existence check and the insert share one transaction, so another write to the table
        // cannot land between them.
        performBlocking(__db, false, true) { connection ->
            val exists = connection.prepare("SELECT 1 FROM daily_tasks WHERE id = ?").use { it.bindLong(1, task.id.toLong()); it.step() }
            if (!exists) insertionAdapter.insert(connection, task)
        }
    }

    override fun updateDailyTasks(task: DailyTasksEntity) {
        performBlocking(__db, false, true) { insertionAdapter.insert(it, task) }
    }
}
