/*
 * Supplies the AI generator repository, an HTTP client holder, per-request coroutine scopes and
 * three ViewModels through one Koin module, and defines a no-op fragment callback.
 */
package app.di

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.generator.state.CounterSource
import app.generator.state.GeneratorState
import app.matches.MatchesViewModel
import app.network.HttpClientHolder
import app.repository.AiRepositoryImpl
import app.repository.OnlineNotificationWorkerStarter
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import screens.BaseListFragment

val featureModule = module {
    single<CounterSource> { OnlineNotificationWorkerStarter(androidApplication(), get()) }

    single {
        val context = androidContext()
        HttpClientHolder(context)
    }

    // Fresh scope per request: IO dispatcher, supervisor job and an exception handler
    factory {
        // SupervisorJob keeps one failed child from cancelling its siblings, and the handler only
        // sees failures from coroutines started with launch. Koin does not cancel these scopes, so
        // whoever obtains one owns its lifetime.
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Log.e("featureModule", "Uncaught coroutine exception", throwable)
        })
    }

    single<GeneratorState> { AiRepositoryImpl(get(), get(), get(), get()) }

    viewModel { MatchesViewModel(get(), get(), get()) }

    viewModel { app.settings.SettingsViewModel() }

    viewModel { profile.ProfileViewModel(get(), get()) }
}

/**
 * Ignores both its Int and BaseListFragment arguments, for callers that must pass a callback but
 * need no reaction.
 */
val emptyFragmentCallback: (Int, BaseListFragment) -> Unit = { _, _ -> }
