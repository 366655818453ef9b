/*
 * Writes the character filter to the fragment's prefs repository, then calls the listener on the
 * main dispatcher.
 */
package app.settings

import app.chat.model.CharacterFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileSettingsSync(
    private val fragment: SettingsFragment,
    private val language: CharacterFilter,
    private val listener: GenerationCallback
) {

    suspend fun sync() {
        fragment.prefsRepository.update(language)
        // The switch happens after update returns, so the listener is never called before the
        // write.
        withContext(Dispatchers.Main) {
            listener.action()
        }
    }
}
