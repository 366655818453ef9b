package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Each time the fragment resumes: stores the flag in the repository, then runs the listener.
internal class SettingsResumeCollector(
    private val fragment: SettingsFragment,
    private val enabled: Boolean,
    private val listener: GenerationCallback
) {

    suspend fun collect() {
        // Suspends until the fragment is destroyed. The block restarts on each resume and is
        // cancelled when leaving RESUMED.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.userRepository.setPushesEnabled(enabled)
            listener.action()
        }
    }
}
