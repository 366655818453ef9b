/*
 * Builds a five-day run of daily rewards from a saved start day and the current day of year,
 * prices each day from remote config, and stores or loads those rewards through the DAO.
 * initialListOfDailyReward decides which day is today and which earlier days count as rewarded.
 * saveDailyEntity writes that list, and getDailyEntities reads stored rows back as domain objects.
 * Both DAO calls run on the IO dispatcher.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.data.db.dao.DailyRewardDao
import com.garrobex.aidate.data.mappers.toDailyReward
import com.garrobex.aidate.data.mappers.toEntityDailyReward
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.DailyReward
import com.garrobex.aidate.domain.repositories.DailyRewardRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyRewardRepositoryImpl(
    private val dao: DailyRewardDao,
    private val prefsRepository: SharedPrefsRepository
) : DailyRewardRepository {

    /**
     * Day n is today when the reference day plus n-1 equals today, and rewarded when today is at
     * least n days past the reference. Example: reference 100, today 102 gives days 1 and 2
     * rewarded and day 3 as today.
     */
    private fun initialListOfDailyReward(): List<DailyReward> {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val dayForStartRewards = prefsRepository.getDayForStartRewards()
        val lastDayRewardsTaken = if (dayForStartRewards <= today) {
            prefsRepository.getDayForStartRewards()
        } else {
            // Start day lies in the previous year, so count across the year boundary
            val futureDayForDailyReward = 365 - dayForStartRewards + today
            // A gap of one to four days keeps the run going. Start 364, today 2 gives 3, so the
            // reference is -1, day 4 is today and days 1 to 3 are rewarded. A gap of exactly 1
            // maps to reference 0, which makes day 2 today. Any other gap uses today itself, so
            // day 1 is today and nothing is rewarded.
            if (futureDayForDailyReward in 1..4) {
                if (futureDayForDailyReward == 1) {
                    0
                } else {
                    today - futureDayForDailyReward
                }
            } else {
                today
            }
        }

        // The remote config value is read separately for each day and doubled for the premium
        // amount.
        return listOf(
            DailyReward(
                id = 1,
                coinCount = RemoteConfigManager.getCostDailyReward(1).toInt(),
                premiumCoinCount = RemoteConfigManager.getCostDailyReward(1).toInt() * 2,
                isToday = lastDayRewardsTaken == today,
                isRewarded = today - 1 >= lastDayRewardsTaken
            ),
            DailyReward(
                id = 2,
                coinCount = RemoteConfigManager.getCostDailyReward(2).toInt(),
                premiumCoinCount = RemoteConfigManager.getCostDailyReward(2).toInt() * 2,
                isToday = lastDayRewardsTaken + 1 == today,
                isRewarded = today - 2 >= lastDayRewardsTaken
            ),
            DailyReward(
                id = 3,
                coinCount = RemoteConfigManager.getCostDailyReward(3).toInt(),
                premiumCoinCount = RemoteConfigManager.getCostDailyReward(3).toInt() * 2,
                isToday = lastDayRewardsTaken + 2 == today,
                isRewarded = today - 3 >= lastDayRewardsTaken
            ),
            DailyReward(
                id = 4,
                coinCount = RemoteConfigManager.getCostDailyReward(4).toInt(),
                premiumCoinCount = RemoteConfigManager.getCostDailyReward(4).toInt() * 2,
                isToday = lastDayRewardsTaken + 3 == today,
                isRewarded = today - 4 >= lastDayRewardsTaken
            ),
            DailyReward(
                id = 5,
                coinCount = RemoteConfigManager.getCostDailyReward(5).toInt(),
                premiumCoinCount = RemoteConfigManager.getCostDailyReward(5).toInt() * 2,
                isToday = lastDayRewardsTaken + 4 == today,
                isRewarded = today - 5 >= lastDayRewardsTaken
            )
        )
    }

    override suspend fun getDailyEntities(): List<DailyReward> = withContext(Dispatchers.IO) {
        dao.getAll().map { it.toDailyReward() }
    }

    /**
     * Recomputes the five rewards from the current date and inserts each one.
     */
    override suspend fun saveDailyEntity(): Unit = withContext(Dispatchers.IO) {
        initialListOfDailyReward().forEach { dailyReward ->
            dao.insert(dailyReward.toEntityDailyReward())
        }
    }
}
