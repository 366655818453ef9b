/*
 * Runs the listener on every resume of the fragment; collect stays suspended until the lifecycle
 * is destroyed.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class SettingsItemsResumeCollector(
    private val fragment: SettingsFragment,
    private val listener: GenerationCallback
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            listener.action()
        }
    }
}
