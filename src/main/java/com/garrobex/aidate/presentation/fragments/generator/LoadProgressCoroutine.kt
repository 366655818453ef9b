/*
 * Advances a Progress state step by step while generation runs, then cancels generationJob and
 * publishes the result already in the shared holder, or Empty if none has arrived.
 */
package com.garrobex.aidate.presentation.fragments.generator

import ai.model.AiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal class LoadProgressCoroutine(
    private val viewModel: GeneratorViewModel,
    private val resultHolder: Ref.ObjectRef<AiResult?>,
) {
    suspend fun run() {
        // Progress runs from 0 to 99 over 90 seconds.
        val steps = 100
        // 90000 / 100 gives 900 ms between updates.
        val stepDelay = 90_000L / steps
        repeat(100) { index ->
            viewModel.state.value = GeneratorViewModel.State.Progress(index)
            delay(stepDelay)
            yield()
        }
        // Cancelling first keeps a late result from replacing the state set below.
        viewModel.generationJob?.cancel(null)

        val result = resultHolder.element
        if (result != null) {
            viewModel.state.value = viewModel.toState(result)
        } else {
            viewModel.state.value = GeneratorViewModel.State.Empty
        }
    }
}
