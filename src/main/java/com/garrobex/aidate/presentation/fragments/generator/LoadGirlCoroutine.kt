/*
 * Generates one image for the request, stores it in the shared result holder, then waits so that
 * the whole step lasts at least a remote-configured number of seconds. After that it cancels the
 * view model's progressJob and publishes a state built from the stored result.
 */
package com.garrobex.aidate.presentation.fragments.generator

import ai.model.AiRequest
import ai.model.AiResult
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class LoadGirlCoroutine(
    private val viewModel: GeneratorViewModel,
    private val resultHolder: Ref.ObjectRef<AiResult?>,
    private val requestParams: AiRequest.PerfectGirl,
) {
    suspend fun run() {
        val startTime = System.currentTimeMillis()
        resultHolder.element = viewModel.generator.generateImage(requestParams)
        val actualDuration = System.currentTimeMillis() - startTime

        // A zero or unavailable remote value falls back to the bundled default.
        val remoteMinSec = try {
            FirebaseRemoteConfig.getInstance().getValue("CREATING_GIRL_SECONDS_MINIMUM").asLong()
        } catch (e: IllegalStateException) {
            RemoteConfigManager.defaults["CREATING_GIRL_SECONDS_MINIMUM"] as Long
        }.let { if (it == 0L) RemoteConfigManager.defaults["CREATING_GIRL_SECONDS_MINIMUM"] as Long else it }

        // Seconds become milliseconds; with a minimum of 20 s, a generation that took 7000 ms
        // waits another 13000 ms, and one that took longer waits not at all.
        val minimumDurationMs = remoteMinSec * 1000L

        if (actualDuration < minimumDurationMs) {
            delay(minimumDurationMs - actualDuration)
        }

        // Cancelling progressJob before publishing keeps any later progress update from replacing
        // the result state.
        viewModel.progressJob?.cancel(null)
        viewModel.state.value = viewModel.toState(resultHolder.element!!)
    }
}
