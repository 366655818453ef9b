/*
 * Implements Room's insert adapter for two tables, chosen by kind. Kind 0 binds an
 * AchievementsEntity into an INSERT OR IGNORE. Any other kind binds a DailyTasksEntity into an
 * INSERT OR REPLACE on daily_tasks. bind's indices follow the column order of the matching
 * createQuery text; booleans go in as 1 or 0, and achievement arrays as text through
 * TypeConvertors.
 */
package app.character.db

import app.entity.AchievementsEntity
import app.entity.DailyTasksEntity

class TaskInsertAdapter : androidx.room.EntityInsertAdapter<Any?> {
    private val converters = com.garrobex.aidate.data.db.TypeConvertors()
    // 0: achievements, otherwise daily tasks
    @JvmField val kind: Int

    /**
     * The no-argument constructor yields kind 1, the daily tasks branch.
     */
    constructor() : super() {
        this.kind = 1
    }

    /**
     * The NoOpHandler argument is unused; passing one selects achievements (kind 0).
     */
    constructor(handler: NoOpHandler) : super() {
        this.kind = 0
    }

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Any?) {
        when (kind) {
            // These are the same bindings as EntityInsertAdapter's kind 0, but paired with OR
            // IGNORE. An achievement row that already exists with the same key therefore keeps its
            // stored values instead of being overwritten.
            0 -> {
                val achievement = entity as AchievementsEntity
                statement.bindLong(1, achievement.id.toLong())
                statement.bindLong(2, achievement.resImageId.toLong())
                statement.bindText(3, achievement.title)
                statement.bindText(4, achievement.description)
                statement.bindLong(5, achievement.currentLevel.toLong())
                statement.bindLong(6, achievement.maxLevel.toLong())
                statement.bindLong(7, achievement.currentResult.toLong())
                statement.bindText(8, converters.fromIntArray(achievement.goals))
                statement.bindText(9, converters.fromIntArray(achievement.rewardCounts))
                statement.bindLong(10, if (achievement.isReceived) 1L else 0L)
                statement.bindLong(11, if (achievement.isCompleted) 1L else 0L)
            }
            else -> {
                // Eight placeholders, 1 to 8, match the daily_tasks column list in createQuery.
                val dailyTask = entity as DailyTasksEntity
                statement.bindLong(1, dailyTask.id.toLong())
                statement.bindLong(2, dailyTask.resImageId.toLong())
                statement.bindText(3, dailyTask.title)
                statement.bindLong(4, dailyTask.currentResult.toLong())
                statement.bindLong(5, dailyTask.goal.toLong())
                statement.bindLong(6, dailyTask.rewardCount.toLong())
                statement.bindLong(7, if (dailyTask.isReceived) 1L else 0L)
                statement.bindLong(8, if (dailyTask.isCompleted) 1L else 0L)
            }
        }
    }

    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT OR IGNORE INTO `achievements` (`id`,`resImageId`,`title`,`description`,`currentLevel`,`maxLevel`,`currentResult`,`goals`,`rewardCounts`,`isReceived`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `daily_tasks` (`id`,`resImageId`,`title`,`currentResult`,`goal`,`rewardCount`,`isReceived`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?)"
        }
    }
}
