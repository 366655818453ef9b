/*
 * Registers ViewModels, a background message worker, a data-restore helper and sound, store and
 * user bindings in one Koin module, each resolving its dependencies by type through get().
 */
package app.di

import app.chat.ChatViewModel
import app.generator.state.IndexListener
import app.generator.state.ResultHandler
import app.repository.StoreAdapter
import onboarding.OnboardingViewModel
import app.repository.SoundPlayer
import com.garrobex.aidate.domain.repositories.SoundRepository
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.garrobex.aidate.data.notifications.BackgroundAppMessagesWorker
import app.character.sync.RestoreDataHelper
import app.generator.state.ResponseSource
import app.repository.UserRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import settings.SettingsViewModel

val serviceDataModule = module {
    single<ResultHandler> { StoreAdapter(get()) }

    // This and the next definition each construct their own SoundPlayer, so IndexListener and
    // SoundRepository resolve to two separate instances that share no state.
    single<IndexListener> { SoundPlayer(get(), get()) }

    single<SoundRepository> { SoundPlayer(get(), get()) }

    viewModel { ChatViewModel(get(), androidContext(), get(), get(), get(), get()) }

    viewModel { OnboardingViewModel(get(), get(), get()) }

    // A different class from app.settings.SettingsViewModel, which featureModule registers.
    viewModel { SettingsViewModel() }

    worker {
        BackgroundAppMessagesWorker(androidContext(), get(), get(), get(), get(), get(), get(), get())
    }

    single { RestoreDataHelper(get(), get(), get(), get(), get(), get(), get()) }

    single<ResponseSource> { UserRepositoryImpl(get()) }

    // One Fingerprinter for the whole app, keyed by the type FingerprinterFactory.create returns.
    single { FingerprinterFactory.create(androidContext()) }
}
