package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.CharacterFilter
import app.generator.state.CharacterRepository
import app.generator.state.ResultHandler
import app.generator.state.SettingsStore
import kotlinx.coroutines.launch

/** The start's view model (SplashActivity, MainActivity): restores the user's data and loads the characters. */
class OnboardingViewModel(
    val characterRepository: CharacterRepository,
    val preferences: SettingsStore,
    val repository: ResultHandler,
) : ViewModel() {

    /** The draft user the onboarding screens fill in (name and sex, wanted gender, chat style). */
    var userProfile = CharacterFilter()

    /** The same draft, under the name the interests and chat-style screens use. */
    var filter: CharacterFilter
        get() = userProfile
        set(value) { userProfile = value }

    /** Restores the stored data once, then loads the characters, then runs [callback]. */
    suspend fun dispatchCallback(callback: () -> Any?) {
        if (!preferences.isUserRestoredData()) repository.handle { runCallback(callback) } else runCallback(callback)
    }

    /** Refreshes the characters, then runs [callback]. */
    fun runCallback(callback: () -> Any?) {
        viewModelScope.launch {
            characterRepository.refreshCharacters()
            callback()
        }
    }

    fun hasPremium() = app.auth.types.hasPremium()
}
