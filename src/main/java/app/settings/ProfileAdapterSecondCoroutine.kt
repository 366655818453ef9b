/*
 * Saves the changed filter, then calls the updater on the main dispatcher; the fragment's profile
 * copy is not reloaded.
 */
package app.settings

import app.chat.model.CharacterFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsFragment.ProfileAdapterSecondCoroutine(updatedFavorite: CharacterFilter, updater: GenerationCallback) {
    prefsRepository.save(updatedFavorite)

    withContext(Dispatchers.Main){
        updater.onUpdate()
    }
}
