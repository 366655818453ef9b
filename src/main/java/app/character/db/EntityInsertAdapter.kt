package app.character.db

import app.entity.AchievementsEntity
import app.entity.DailyRewardEntity
import app.entity.GalleryEntity

/**
 * kind chooses both the SQL from N and the bindings in M. The two must list columns in the same
 * order.
 */
class EntityInsertAdapter : A4.a_2 {
    // 0: achievements, 1: daily reward, otherwise gallery
    @JvmField val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    /**
     * The NoOpHandler overload always yields kind 0, the achievements statement.
     */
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
            1 -> {
                val dailyReward = entity as DailyRewardEntity
                statement.c(1, 0L)
                statement.c(2, 0L)
                statement.c(3, 0L)
                statement.c(4, 0L)
                statement.c(5, 0L)
            }
            else -> {
                // Bindings follow the column order of the gallery INSERT, positions 1 to 8.
                val gallery = entity as GalleryEntity
                statement.c(1, gallery.id.toLong())
                statement.c(2, gallery.characterId.toLong())
                statement.M(3, gallery.imageUrl)
                statement.M(4, gallery.category)
                // Booleans are stored as 1 for true and 0 for false.
                statement.c(5, if (gallery.isImageVip) 1L else 0L)
                statement.c(6, if (gallery.isOpened) 1L else 0L)
                statement.c(7, gallery.priceToOpen.toLong())
                statement.c(8, if (gallery.wasSent) 1L else 0L)
            }
        }
    }

    override fun N(): String {
        return when (kind) {
            0 -> "INSERT OR REPLACE INTO `achievements` (`id`,`resImageId`,`title`,`description`,`currentLevel`,`maxLevel`,`currentResult`,`goals`,`rewardCounts`,`isReceived`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            // INSERT OR REPLACE overwrites a row with the same key instead of failing.
            1 -> "INSERT OR REPLACE INTO `daily_reward` (`id`,`coinCount`,`premiumCoinCount`,`isToday`,`isRewarded`) VALUES (?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `gallery` (`id`,`characterId`,`imageUrl`,`category`,`isImageVip`,`isOpened`,`priceToOpen`,`wasSent`) VALUES (?,?,?,?,?,?,?,?)"
        }
    }
}
