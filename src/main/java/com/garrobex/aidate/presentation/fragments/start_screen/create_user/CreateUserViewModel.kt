/*
 * Holds the profile being built during onboarding and saves it, and passes calls through to the
 * notification, session, subscription and character repositories. The starting coin balance is
 * worked out once, at construction, from remote config and the subscription state. It then goes
 * into a default User, which screens change through the public var user. saveUser writes the user
 * and marks it as created, and suspends the caller until both steps finish.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.create_user

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrobex.aidate.data.preloadFirstImages
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.AskNotificationRepository
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import kotlinx.coroutines.launch
import java.util.Locale

class CreateUserViewModel(
    private val userRepository: UserRepository,
    private val prefsRepository: SharedPrefsRepository,
    private val askNotificationRepository: AskNotificationRepository,
    private val characterRepository: CharacterRepository,
    private val appHudRepository: AppHudRepository
) : ViewModel() {

    /**
     * When showGiftDialog returns 2, only subscribers get coins (yearlyBonus) and everyone else
     * starts at 0. For any other value every user gets initialCoinsCount and subscribers add
     * yearlyBonus, so 10 initial plus 50 bonus gives 60.
     */
    private val coinStart: Int = when (RemoteConfigManager.showGiftDialog()) {
        2L -> if (isUserSubscribed()) RemoteConfigManager.yearlyBonus.toInt() else 0
        else -> if (isUserSubscribed()) RemoteConfigManager.initialCoinsCount.toInt() + RemoteConfigManager.yearlyBonus.toInt() else RemoteConfigManager.initialCoinsCount.toInt()
    }
    var user = User(
        1,
        "",
        age = 25,
        gender = Gender.MALE,
        interestedGender = Gender.FEMALE,
        experience = 0,
        coins = coinStart,
        interests = listOf(),
        language = Locale.getDefault().getDisplayName(Locale.ENGLISH).substringBefore(" "),
        prompt = Prompt.PROMPT1
    )

    fun askNotificationSystemDialog(fragment: Fragment, onGoNext: () -> Unit) {
        askNotificationRepository.askNotificationSystemDialog(fragment, onGoNext)
    }

    fun getAppSessionNumber(): Int {
        return prefsRepository.getAppSessionNumber()
    }

    fun isUserSubscribed(): Boolean {
        return appHudRepository.isUserSubscribed()
    }

    /**
     * Does nothing when the repository returns no first character.
     */
    fun preloadImagesVm(context: Activity) {
        val firstCharacter = characterRepository.getFirstCharacter()
        if (firstCharacter != null) {
            preloadFirstImages(context, firstCharacter.avatarUrl)
        }
    }

    /**
     * The write runs in viewModelScope, so clearing the ViewModel cancels it, while join still
     * makes the caller wait. setUserCreated runs only after saveUser returns.
     */
    suspend fun saveUser() {
        viewModelScope.launch {
            userRepository.saveUser(user)
            prefsRepository.setUserCreated()
        }.join()
    }
}
