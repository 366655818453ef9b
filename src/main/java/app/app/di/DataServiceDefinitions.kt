package app.di

import app.generator.state.IndexListener
import app.repository.SoundPlayer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import settings.SettingsViewModel

/**
 * Each positional get() is resolved by type, so parameters of the same type receive the same
 * instance.
 */
val serviceDataModule = module {
    single<IndexListener> { SoundPlayer(get(), get()) }

    viewModel { SettingsViewModel() }
}
