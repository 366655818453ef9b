/*
 * Holds the character that the generator steps fill in, the step options and the generation.
 * uiState parses the bundled JSON config with Gson each time it is collected. generate sets the
 * state to Loading, then starts a progress coroutine on the main scope and the load coroutine on
 * the IO dispatcher; both share one result reference. toState turns a result into Loaded or Failed
 * and records a successful image path as the character's avatar.
 */
package com.garrobex.aidate.presentation.fragments.generator

import ai.model.AiLoadState
import ai.model.AiRequest
import ai.model.AiResult
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.character.model.GenerateGirlConfig
import app.character.model.GeneratedCharacter
import app.generator.state.BitmapProcessor
import app.generator.state.GeneratorFeature
import com.garrobex.aidate.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The generator's steps share this activity-scoped model: the character being built and the generation state. */
class GeneratorViewModel(
    val generator: GeneratorFeature,
    val repository: BitmapProcessor,
    private val context: Context
) : ViewModel() {

    var character = GeneratedCharacter()

    /** The options of every step, from the bundled generator config. */
    val uiState: Flow<GenerateGirlConfig> = flow {
        // use closes the reader after parsing, also when Gson throws.
        emit(context.resources.openRawResource(R.raw.generator_config).reader().use {
            Gson().fromJson(it, GenerateGirlConfig::class.java)
        })
    }

    val state = MutableStateFlow<State>(State.Idle)
    val loadState: Flow<AiLoadState> = flowOf(AiLoadState.Loading)
    var progressJob: Job? = null
    var generationJob: Job? = null
    var regenerationCount = 0
    var watchedRegenerateAd = 0

    fun hasPremium() = app.auth.types.hasPremium()

    fun clearCharacter() {
        character = GeneratedCharacter()
    }

    /** The request's tags in the order of the image prompt's placeholders. */
    fun request() = AiRequest.PerfectGirl(tags = listOf(character.ethnicityPrompt, character.bodyTypePrompt,
        character.faceStylePrompt, character.hairStylePrompt, character.hairColorPrompt, character.clothesPrompt,
        character.age.toString()))

    /**
     * The default is evaluated at each call, so it reflects the character as it is at that moment.
     */
    fun generate(request: AiRequest.PerfectGirl = request()) {
        // Starts empty; the progress and load coroutines share it.
        val result = Ref.ObjectRef<AiResult?>()
        state.value = State.Loading
        progressJob = viewModelScope.launch { LoadProgressCoroutine(this@GeneratorViewModel, result).run() }
        // The service's calls may throw (no connection): that ends the generation as a failure, not the app.
        val failed = CoroutineExceptionHandler { _, e ->
            progressJob?.cancel()
            // A failure without a message falls back to the exception's toString, which is then
            // its class name.
            state.value = toState(AiResult.Failure(request, e.message ?: e.toString()))
        }
        // The handler sees only exceptions not caught inside this launch; it cancels progressJob
        // so the progress coroutine stops with the failed load.
        generationJob = viewModelScope.launch(Dispatchers.IO + failed) {
            LoadGirlCoroutine(this@GeneratorViewModel, result, request).run()
        }
    }

    /**
     * Success also writes the image path into character.avatarUrl; a Failure leaves the character
     * unchanged.
     */
    fun toState(result: AiResult): State = when (result) {
        is AiResult.Success -> State.Loaded(Response(result.imagePath)).also { character.avatarUrl = result.imagePath }
        is AiResult.Failure -> State.Failed(Response(result.message))
    }

    data class Response(val content: String)

    sealed class State {
        data object Idle : State()
        data object Loading : State()
        data class Loaded(val response: Response) : State()
        data class Failed(val response: Response) : State()
        data object Timeout : State()
        data class Progress(val progress: Int) : State()
        data object Empty : State()
    }
}
