/*
 * Saves the given character filter through the fragment's prefs repository, then invokes the
 * listener on the main dispatcher.
 */
package app.settings

import app.chat.model.CharacterFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileLanguageSync(
    private val fragment: SettingsFragment,
    private val language: CharacterFilter,
    private val listener: GenerationCallback
) {

    suspend fun sync() {
        fragment.prefsRepository.update(language)
        // The listener runs only after update has returned, and on the main thread.
        withContext(Dispatchers.Main) {
            listener.action()
        }
    }
}
