/*
 * Gives the splash fragment one entry point to many repositories. It seeds local daily rewards,
 * achievements and tasks, and syncs characters from the server, after a one-time data restore when
 * one is needed. It also reads policy and session preferences, subscription and paywall state, and
 * handles the AppLovin GDPR consent flow. Background work is launched in viewModelScope and
 * reports back through callbacks, so it is cancelled when the ViewModel is cleared. Callers that
 * need a value directly use the suspend functions instead.
 */
package com.garrobex.aidate.presentation.fragments.splash

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.AppLovinInitializationState
import com.garrobex.aidate.domain.repositories.AppLovinRepository
import com.garrobex.aidate.domain.repositories.AskNotificationRepository
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.DailyRewardRepository
import com.garrobex.aidate.domain.repositories.DailyTasksRepository
import com.garrobex.aidate.domain.repositories.FireStoreRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.presentation.fragments.paywall.other.isFullyLoaded
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SplashViewModel(
    private val application: Application,
    private val dailyRewardRepository: DailyRewardRepository,
    private val prefsRepository: SharedPrefsRepository,
    private val askNotificationRepository: AskNotificationRepository,
    private val characterRepository: CharacterRepository,
    private val fireStoreRepository: FireStoreRepository,
    private val appHudRepository: AppHudRepository,
    private val achievementsRepository: AchievementsRepository,
    private val dailyTasksRepository: DailyTasksRepository,
    private val appLovinRepository: AppLovinRepository
) : ViewModel() {

    /**
     * No Job is returned, so callers cannot wait for this insert to finish before reading the
     * data.
     */
    fun insertDailyRewards() {
        viewModelScope.launch {
            dailyRewardRepository.saveDailyEntity()
        }
    }

    fun insertAchievements() {
        viewModelScope.launch {
            achievementsRepository.insertAchievements()
        }
    }

    fun insertDailyTasks() {
        viewModelScope.launch {
            dailyTasksRepository.insertDailyTasks()
        }
    }

    /**
     * The restore runs only while the preferences say the user has not yet restored data. On both
     * branches the callback fires only after the character update reports back, so the caller
     * always sees the refreshed characters.
     */
    fun initCharactersFromServer(restoreDataCallBack: () -> Unit) {
        viewModelScope.launch {
            if (!prefsRepository.getIsUserRestoredData()) {
                fireStoreRepository.restoreData {
                    updateCharactersFromServer {
                        restoreDataCallBack()
                    }
                }
            } else {
                updateCharactersFromServer {
                    restoreDataCallBack()
                }
            }
        }
    }

    suspend fun isAllCharactersEmpty(): Boolean {
        return characterRepository.isAllCharactersEmpty()
    }

    /**
     * The update is launched in viewModelScope and cancelled with the ViewModel, in which case
     * onDataUpdated may never run.
     */
    fun updateCharactersFromServer(onDataUpdated: () -> Unit) {
        viewModelScope.launch {
            characterRepository.updateCharactersFromServer {
                onDataUpdated()
            }
        }
    }

    fun askNotificationSystemDialog(fragment: Fragment, onGoNext: () -> Unit) {
        askNotificationRepository.askNotificationSystemDialog(fragment, onGoNext)
    }

    fun acceptPolicy() {
        prefsRepository.acceptPolicy()
    }

    fun getPolicyState(): Boolean {
        return prefsRepository.getAcceptPolicyState()
    }

    fun getAppSessionNumber(): Int {
        return prefsRepository.getAppSessionNumber()
    }

    /**
     * The !! throws NullPointerException when the repository returns null for the id, for example
     * an id with no stored character.
     */
    suspend fun getCharacterById(id: Int): Character {
        return characterRepository.getCharacterById(id)!!
    }

    fun isUserSubscribed(): Boolean {
        return appHudRepository.isUserSubscribed()
    }

    private fun isPaywallFullyLoaded(): Boolean {
        // runBlocking blocks the calling thread until the paywall is fetched, which on the main
        // thread stalls the UI for that time.
        val paywall = runBlocking { appHudRepository.getSubsPaywall() }

        // A null paywall counts as not loaded, so the check is simply false.
        return paywall != null && paywall.isFullyLoaded()
    }

    // -1 means the last remote config fetch succeeded
    fun canIncreaseLoadingSpeed(): Boolean {
        // The paywall check runs first and short-circuits the subscription check. For example, a
        // subscribed user with an unloaded paywall after a successful fetch gets true. Any other
        // fetch status gives false whatever the paywall state.
        return (isPaywallFullyLoaded() || isUserSubscribed()) && Firebase.remoteConfig.info.lastFetchStatus == (-1)
    }

    fun showGdprDialog(
        activity: Activity,
        onSuccessShownAction: () -> Unit,
        onShownAction: () -> Unit
    ) {
        appLovinRepository.showGdprDialog(activity, onSuccessShownAction, onShownAction)
    }

    /**
     * This returns the repository's own mutable flow rather than a read-only view, so a value a
     * caller sets is seen by the repository too.
     */
    fun getAppLovinInitialState(): MutableStateFlow<AppLovinInitializationState> {
        return appLovinRepository.initialState
    }

    fun isUserNeedToShowGDPR(): Boolean {
        return appLovinRepository.isUserNeedToShowGDPR()
    }
}
