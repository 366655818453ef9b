/*
 * A singleton collector for load states that logs only Loading under the "tag_vm" tag and ignores
 * every other state.
 */
package app.generator.observers

import ai.model.AiLoadState
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

object LoadingStateCollector : FlowCollector<AiLoadState> {
    override suspend fun emit(value: AiLoadState) {
        when (value) {
            is AiLoadState.Loading -> {
                Log.d("tag_vm", "Loading")
            }
        }
    }
}
