/*
 * Holds the reward and progress logic for the found-match screen. It credits gift coins with a
 * sound, reads and sets two preference flags, and advances an achievement or a daily task by one
 * step per call. Each update finds its record by id in the full list from its repository, raises
 * currentResult by one and saves the copy. When the new result exactly hits the goal, it shows a
 * snackbar whose action opens the achievements screen. All work runs in viewModelScope coroutines,
 * so it is cancelled when the ViewModel is cleared.
 */
package com.garrobex.aidate.presentation.fragments.found_match

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.data.utils.getAchieveTitle
import com.garrobex.aidate.data.utils.getDailyTaskEasyTitle
import com.garrobex.aidate.data.utils.getDailyTaskHardTitle
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.DailyTasksRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.SoundRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.utils.NotificationSnackbar
import com.garrobex.aidate.presentation.utils.goToAchieveFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FoundMatchViewModel(
    private val achievementsRepository: AchievementsRepository,
    private val dailyTasksRepository: DailyTasksRepository,
    private val prefsRepository: SharedPrefsRepository,
    private val userRepository: UserRepository,
    private val soundRepository: SoundRepository,
) : ViewModel() {

    private fun goToAchieveFragment(appActivity: Activity) {
        appActivity.goToAchieveFragment()
    }

    private fun playAddCoinSound() {
        soundRepository.playSingleSound(R.raw.add_coins)
    }

    /**
     * The sound plays only after addCoins returns, because both run in order in one coroutine.
     */
    fun addCoinsGift(coins: Int) {
        viewModelScope.launch {
            userRepository.addCoins(coins)
            playAddCoinSound()
        }
    }

    fun doesUserHaveMatch() : Boolean {
        return prefsRepository.doesUserHaveMatch()
    }

    fun getToTakeGiftCoins() : Boolean {
        return prefsRepository.getToTakeGiftCoins()
    }

    /**
     * Sets the flag that getToTakeGiftCoins reads back.
     */
    fun setToTakeFreeCoins() {
        prefsRepository.setToTakeGiftCoins()
    }

    fun setUserHaveMatch() {
        prefsRepository.setUserHaveMatch()
    }

    /**
     * Runs on the IO dispatcher and then joins, so the caller stays suspended until the lookup,
     * the save and the snackbar call are done.
     */
    suspend fun updateAchievements(appActivity: Activity, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val achievement = try {
                // An unknown id makes first throw NoSuchElementException, which ends the update
                // with nothing changed.
                achievementsRepository.getAllAchievements().first { it.id == id }
            } catch (e: NoSuchElementException) {
                return@launch
            }
            val goals = achievement.goals
            val currentLevel = achievement.currentLevel

            // currentLevel counts from 1, so level 1 reads goals[0]. Past the last level the final
            // goal is used again: with three goals and level 5, nextGoal is goals[2].
            val nextGoal = if (currentLevel > goals.size) {
                goals.last()
            } else {
                goals[currentLevel - 1]
            }

            // Example: currentResult 4 and nextGoal 5 give 5 >= 5, so the saved copy is marked
            // completed.
            val isCompleted = achievement.currentResult + 1 >= nextGoal

            val message = appActivity.getString(
                R.string.message_receive_achieve,
                appActivity.getAchieveTitle(achievement.id),
                achievement.currentLevel
            )

            // An achievement that is already completed is neither saved nor announced.
            if (!achievement.isCompleted) {
                val updatedAchievement = achievement.copy(
                    currentResult = achievement.currentResult + 1,
                    isCompleted = isCompleted
                )
                achievementsRepository.updateAchievements(updatedAchievement)
            } else {
                return@launch
            }

            // Equality, not >=, limits the snackbar to the step that lands exactly on the goal.
            if (achievement.currentResult + 1 ==
                nextGoal
            ) {
                NotificationSnackbar().showNotification(
                    appActivity,
                    message,
                    R.drawable.ic_snackbar_achieve,
                    true,

                    ) {
                    goToAchieveFragment(appActivity)
                }
            }
        }.join()
    }

    /**
     * Unlike updateAchievements, this runs on viewModelScope's main dispatcher and is not joined,
     * so it returns at once.
     */
    fun updateDailyTask(appActivity: Activity, id: Int) {
        viewModelScope.launch {
            val dailyTaskToUpdate = try {
                val allDailyTasks = dailyTasksRepository.getAllDailyTasks()

                allDailyTasks.first { it.id == id }
            } catch (e: NoSuchElementException) {
                return@launch
            }
            val isCompleted = dailyTaskToUpdate.currentResult + 1 >= dailyTaskToUpdate.goal

            // Ids above 100 belong to easy tasks, the rest to hard ones
            val message = if (dailyTaskToUpdate.id > 100) {
                // Each "%d" in the title is replaced by the task's goal before the title goes into
                // the message.
                appActivity.getString(
                    R.string.message_receive_daily_task,
                    appActivity.getDailyTaskEasyTitle(dailyTaskToUpdate.id)
                        .replace("%d", dailyTaskToUpdate.goal.toString())
                )
            } else {
                appActivity.getString(
                    R.string.message_receive_daily_task,
                    appActivity.getDailyTaskHardTitle(dailyTaskToUpdate.id)
                        .replace("%d", dailyTaskToUpdate.goal.toString())
                )
            }

            // The ids kept in preferences as a string are parsed into a list of Ints. Only a task
            // whose id is in that list is advanced.
            val dailyTaskIds = TypeConvertors()
                .toListIntFromString(prefsRepository.getListIdsDailyTasks())

            if (!dailyTaskToUpdate.isCompleted && id in dailyTaskIds) {
                val updatedDailyTasks = dailyTaskToUpdate.copy(
                    currentResult = dailyTaskToUpdate.currentResult + 1,
                    isCompleted = isCompleted
                )
                dailyTasksRepository.updateDailyTasks(updatedDailyTasks)
                // Example: with goal 3 and a previous result of 2, the new result is 3, so the
                // snackbar shows.
                if (updatedDailyTasks.currentResult ==
                    dailyTaskToUpdate.goal
                ) {
                    NotificationSnackbar().showNotification(
                        appActivity,
                        message,
                        R.drawable.ic_snackbar_achieve,
                        true
                    ) {
                        goToAchieveFragment(appActivity)
                    }
                }
            }
        }
    }
}
