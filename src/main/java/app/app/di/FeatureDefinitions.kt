package app.di

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.matches.MatchesViewModel
import app.network.HttpClientHolder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import screens.BaseListFragment

val featureModule = module {
    single {
        val context = androidContext()
        HttpClientHolder(context)
    }

    // Fresh scope per request: IO dispatcher, supervisor job and an exception handler
    factory {
        // SupervisorJob stops one failed child from cancelling its siblings. Because this is a
        // factory, cancelling one caller's scope leaves other callers' scopes running.
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    }

    viewModel { MatchesViewModel(get(), get(), get()) }

    viewModel { app.settings.SettingsViewModel() }
}

/**
 * A shared no-op that ignores both arguments.
 */
val emptyFragmentCallback: (Int, BaseListFragment) -> Unit = { _, _ -> }
