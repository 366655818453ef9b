/*
 * Wires service implementations to the interface types their consumers request, along with a
 * WorkManager worker, a ViewModel and the chat-completions client, as one Koin module. Each get()
 * is resolved by type when its definition is first requested, so every such type must be defined
 * in a module loaded alongside this one. androidApplication() and androidContext() need the
 * context supplied when Koin starts.
 */
package app.di

import app.character.sync.CharacterRemoteDataSource
import app.data.mappers.MessageMapper
import app.generator.state.CharacterProvider
import app.generator.state.PhotoDialogCallback
import app.generator.state.ProfileRepository
import app.generator.state.TimerController
import app.repository.DefaultCharacterProvider
import app.repository.NotificationPermissionHandlerImpl
import app.repository.RemoveDataRepositoryImpl
import app.repository.SwipeLimitManager
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.data.notifications.CloseChatMessageWorker
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import language.dialog.LanguageSettingsViewModel
import org.koin.dsl.module

val servicesModule = module {
    // Bound only under PhotoDialogCallback, so asking Koin for the implementation class itself
    // finds no definition.
    single<PhotoDialogCallback> { NotificationPermissionHandlerImpl(androidApplication(), get()) }

    single<ProfileRepository> {
        RemoveDataRepositoryImpl(
            characterStore = get(),
            characterCache = get(),
            galleryStore = get(),
            remoteDataSource = get(),
            userIdProvider = get(),
            database = get()
        )
    }

    // Koin builds this worker each time WorkManager starts it, filling the five get() arguments by
    // constructor parameter type.
    worker {
        CloseChatMessageWorker(androidContext(), get(), get(), get(), get(), get())
    }

    viewModel { LanguageSettingsViewModel(get()) }

    single { MessageMapper(get()) }

    single<CharacterProvider> { DefaultCharacterProvider(androidContext()) }

    single { CharacterRemoteDataSource(get()) }

    // The chat-completions service; its base URL comes from the setting a run points at this machine.
    single { OpenAiApiService.create() }

    single<TimerController> { SwipeLimitManager(get(), androidContext()) }
}
