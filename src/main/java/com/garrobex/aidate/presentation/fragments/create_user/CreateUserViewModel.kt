/*
 * Holds the user being built across the sign-up screens and writes it out at the end. Screens
 * replace user with modified copies. Then saveUser stores the user and marks creation in
 * preferences on the IO dispatcher, and it suspends until both steps finish.
 */
package com.garrobex.aidate.presentation.fragments.create_user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateUserViewModel(private val userRepository: UserRepository,
                          private val prefsRepository: SharedPrefsRepository,
                          private val characterRepository: CharacterRepository
) : ViewModel() {

    /**
     * These are starting values that later screens overwrite. The last field keeps the first word
     * of the English language name, so "English (United States)" becomes "English".
     */
    var user = User(
            1,
            "",
            25,
            Gender.MALE,
            Gender.FEMALE,
            0,
            RemoteConfigManager.getInitialCoinsCount().toInt(),
            emptyList<String>(),
            Locale.getDefault().getDisplayName(Locale.ENGLISH).substringBefore(" ")
    )

    /**
     * join makes the caller wait for the background save. setUserCreated runs only after saveUser
     * returns, so an exception there leaves the flag unset.
     */
    suspend fun saveUser() {
        return viewModelScope.launch(Dispatchers.IO) {
            userRepository.saveUser(user)
            prefsRepository.setUserCreated()
        }.join()
    }

    fun getAppSessionNumber() = prefsRepository.getAppSessionNumber()

}
