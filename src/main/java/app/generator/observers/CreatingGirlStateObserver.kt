/*
 * Collects the view model's load state into LoadingStateCollector while the fragment is at least
 * STARTED, restarting collection on each return to STARTED.
 */
package app.generator.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCreatingGirlFragment

suspend fun GeneratorCreatingGirlFragment.CreatingGirlStateObserver() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.loadState.collect(LoadingStateCollector)
    }
}
