/*
 * Holds the data and actions for the achievements screen. loadAchieves reads every achievement and
 * the daily tasks whose ids are kept in preferences, sorts each list with received entries first,
 * and publishes both together as one Downloading value. Until then state stays at Initial. The
 * other methods hand coin, update, sound and subscription calls to their repositories. Only
 * addCoins starts its own coroutine, so callers must run the suspend methods from a coroutine of
 * their own.
 */
package com.garrobex.aidate.presentation.fragments.main.achive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.domain.enteties.Achievements
import com.garrobex.aidate.domain.enteties.DailyTasks
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.ChatRepository
import com.garrobex.aidate.domain.repositories.DailyTasksRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.SoundRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AchieveViewModel(
    private val prefsRepository: SharedPrefsRepository, private val userRepository: UserRepository,
    private val appHudRepository: AppHudRepository,
    private val achievementsRepository: AchievementsRepository,
    private val dailyTasksRepository: DailyTasksRepository,
    private val chatRepository: ChatRepository,
    private val soundRepository: SoundRepository,

    ) : ViewModel() {
    /**
     * Only loadAchieves replaces this value, so the UI sees Initial until both lists have loaded.
     */
    private val _state = MutableStateFlow<AchieveScreenState>(Initial)
    val state = _state.asStateFlow()


    /**
     * Returns at once; the coroutine runs in viewModelScope and is cancelled if the ViewModel is
     * cleared first.
     */
    fun addCoins(coinCount: Int) {
        viewModelScope.launch {
            userRepository.addCoins(coinCount)
        }
    }

    /**
     * A Boolean sorts true above false, and the sort is stable, so received achievements come
     * first and keep their repository order.
     */
    suspend fun getAchievements(): List<Achievements> {
        return achievementsRepository.getAllAchievements()
            .sortedByDescending { it.isReceived }
    }

    /**
     * The repository gets viewModelScope, so any work it starts there ends when this ViewModel is
     * cleared.
     */
    suspend fun getCountOfUnreadMessage() = chatRepository.getCountOfUnreadMessage(viewModelScope)


    suspend fun updateAchievements(achievements: Achievements) {
        achievementsRepository.updateAchievements(achievements)
    }

    suspend fun updateDailyTasks(dailyTasks: DailyTasks) {
        dailyTasksRepository.updateDailyTasks(dailyTasks)
    }

    fun playAddCoinSound() {

        soundRepository.playSingleSound(R.raw.add_coins)

    }

    suspend fun getDailyTasks(): List<DailyTasks> {
        val listDailyTask = dailyTasksRepository.getAllDailyTasks()
        val prefsList =
            TypeConvertors().toListIntFromString(prefsRepository.getListIdsDailyTasks())
        // Keep only the tasks whose ids are stored in the preferences
        val list = mutableListOf<DailyTasks>()
        // The result follows the repository order, not the order of the stored ids. A stored id
        // that appears twice adds its task twice.
        listDailyTask.forEach { task ->
            prefsList.forEach { id ->
                if (task.id == id) {
                    list.add(task)
                }
            }
        }
        // For example, stored ids [3, 1] and tasks 1, 2, 3 give [1, 3]. If only task 3 is
        // received, the result is [3, 1].
        return list.sortedByDescending { it.isReceived }
    }

    fun isUserSubscribed() = appHudRepository.isUserSubscribed()


    /**
     * The two reads run one after the other, and state changes only after both have returned.
     */
    suspend fun loadAchieves() {
        val achievements = getAchievements()
        val dailyTasks = getDailyTasks()
        _state.value = Downloading(
            listAchieve = achievements,
            listDailyTasks = dailyTasks
        )
    }
}
