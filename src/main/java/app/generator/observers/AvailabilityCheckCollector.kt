/*
 * Suspend function object that ignores its coroutine scope and runs the availability check on the
 * fragment view model's generator each time it is invoked.
 */
package app.generator.observers

import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import kotlinx.coroutines.CoroutineScope

class AvailabilityCheckCollector(
    private val fragment: GeneratorNameEthnicityFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.generator.checkAvailability()
    }
}
