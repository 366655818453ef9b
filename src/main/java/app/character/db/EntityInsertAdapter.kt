/*
 * Implements Room's insert adapter for three tables, chosen by kind: 0 binds an
 * AchievementsEntity, 1 a DailyRewardEntity, and any other value a GalleryEntity. bind fills the
 * placeholders of the INSERT OR REPLACE that createQuery returns, in that query's column order, so
 * both must use the same kind. Booleans are stored as 1 or 0, and the achievement int arrays are
 * stored as text through TypeConvertors.
 */
package app.character.db

import app.entity.AchievementsEntity
import app.entity.DailyRewardEntity
import app.entity.GalleryEntity

class EntityInsertAdapter : androidx.room.EntityInsertAdapter<Any?> {
    /**
     * Only the achievements branch uses this converter, for goals and rewardCounts.
     */
    private val converters = com.garrobex.aidate.data.db.TypeConvertors()
    // 0: achievements, 1: daily reward, otherwise gallery
    @JvmField val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    /**
     * The NoOpHandler argument is never read. It only selects this overload, which fixes kind at 0
     * (achievements).
     */
    constructor(handler: NoOpHandler) : super() {
        this.kind = 0
    }

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Any?) {
        when (kind) {
            0 -> {
                // Indices 1 to 11 follow the column list in the kind 0 query, so reordering one
                // side requires reordering the other.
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
            1 -> {
                val dailyReward = entity as DailyRewardEntity
                statement.bindLong(1, dailyReward.id.toLong())
                statement.bindLong(2, dailyReward.coinCount.toLong())
                statement.bindLong(3, dailyReward.premiumCoinCount.toLong())
                statement.bindLong(4, if (dailyReward.isToday) 1L else 0L)
                statement.bindLong(5, if (dailyReward.isRewarded) 1L else 0L)
            }
            else -> {
                // GalleryDaoImpl builds this adapter with kind 2, which reaches this branch.
                val gallery = entity as GalleryEntity
                statement.bindLong(1, gallery.id.toLong())
                statement.bindLong(2, gallery.characterId.toLong())
                statement.bindText(3, gallery.imageUrl)
                statement.bindText(4, gallery.category)
                statement.bindLong(5, if (gallery.isImageVip) 1L else 0L)
                statement.bindLong(6, if (gallery.isOpened) 1L else 0L)
                statement.bindLong(7, gallery.priceToOpen.toLong())
                statement.bindLong(8, if (gallery.wasSent) 1L else 0L)
            }
        }
    }

    override fun createQuery(): String {
        return when (kind) {
            // With OR REPLACE a conflicting row is overwritten, unlike TaskInsertAdapter's OR
            // IGNORE on the same achievements table.
            0 -> "INSERT OR REPLACE INTO `achievements` (`id`,`resImageId`,`title`,`description`,`currentLevel`,`maxLevel`,`currentResult`,`goals`,`rewardCounts`,`isReceived`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `daily_reward` (`id`,`coinCount`,`premiumCoinCount`,`isToday`,`isRewarded`) VALUES (?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `gallery` (`id`,`characterId`,`imageUrl`,`category`,`isImageVip`,`isOpened`,`priceToOpen`,`wasSent`) VALUES (?,?,?,?,?,?,?,?)"
        }
    }
}
