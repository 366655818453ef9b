package app.settings

import app.chat.model.CharacterFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsFragment.ProfileAdapterCoroutine(updatedFavorite: CharacterFilter, updater: GenerationCallback) {
    prefsRepository.save(updatedFavorite)
    // The rows read the fragment's copy of the user, so it is read again after the save.
    profile = prefsRepository.getUserProfile()

    // Saving runs on the caller's dispatcher; only the callback is moved to the main thread.
    withContext(Dispatchers.Main){
        updater.onUpdate()
    }
}
