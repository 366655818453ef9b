/*
 * Turning the account toggle off stores pushes as disabled at once; turning it on starts two
 * collectors tied to the fragment's lifecycle.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Handles a change of the account toggle from SettingsFragment.
 */
internal fun SettingsFragment.AccountToggleObserver(isEnabled: Boolean, updater: GenerationCallback) {
    if (!isEnabled) {
        userRepository.setPushesEnabled(false)
        return
    }
    lifecycleScope.launch {
        SettingsResumeCollector(this@AccountToggleObserver, true, updater).collect()
    }
    // A separate launch, so this collector runs alongside the first one.
    lifecycleScope.launch {
        SettingsItemsCollector(this@AccountToggleObserver, updater).collect(this)
    }
}
