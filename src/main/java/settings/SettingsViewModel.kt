package settings

import androidx.lifecycle.ViewModel

/** The main screen's view model: it keeps the tab that MainFragment shows when no position is passed. */
class SettingsViewModel : ViewModel() {
    var currentPosition = 0
}
