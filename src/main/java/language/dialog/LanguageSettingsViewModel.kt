/*
 * View model that only holds the SettingsStore passed in as preferences.
 */
package language.dialog

import androidx.lifecycle.ViewModel
import app.generator.state.SettingsStore

class LanguageSettingsViewModel(
    val preferences: SettingsStore
) : ViewModel() {
}
