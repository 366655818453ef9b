package app.character.db

import app.entity.AchievementsEntity
import app.entity.DailyTasksEntity

class TaskInsertAdapter : A4.a_2 {
    // 0: achievements, otherwise daily tasks
    @JvmField val kind: Int

    /**
     * The no-argument constructor gives kind 1, the daily_tasks statement. Passing a NoOpHandler
     * gives kind 0.
     */
    constructor() : super() {
        this.kind = 1
    }

    constructor(handler: NoOpHandler) : super() {
        this.kind = 0
    }

    override fun M(statement: P0.c_2, entity: Any?) {
        when (kind) {
            0 -> {
                val achievement = entity as AchievementsEntity
                statement.c(1, 0L)
                statement.c(2, 0L)
                statement.M(3, null)
                throw NullPointerException()
            }
            else -> {
                val dailyTask = entity as DailyTasksEntity
                statement.c(1, 0L)
                statement.c(2, 0L)
                statement.M(3, null)
                throw NullPointerException()
            }
        }
    }

    override fun N(): String {
        return when (kind) {
            // OR IGNORE keeps an existing achievement row with the same key, whereas the
            // daily_tasks statement replaces it.
            0 -> "INSERT OR IGNORE INTO `achievements` (`id`,`resImageId`,`title`,`description`,`currentLevel`,`maxLevel`,`currentResult`,`goals`,`rewardCounts`,`isReceived`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `daily_tasks` (`id`,`resImageId`,`title`,`currentResult`,`goal`,`rewardCount`,`isReceived`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?)"
        }
    }
}
