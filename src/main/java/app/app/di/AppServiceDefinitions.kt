package app.di

import characters.CharactersViewModel
import com.garrobex.aidate.data.network.RetrofitBuilder
import com.garrobex.aidate.data.notifications.CloseChatMessageWorker
import gallery.GalleryRepository
import openai.OpenAiApi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import repository.AppContextRepository
import app.repository.NotificationPermissionHandlerImpl
import app.repository.RemoveDataRepositoryImpl
import repository.SettingsDataRepository
import settings.SettingsViewModel
import sync.FirestoreRepository

/**
 * Each single is built lazily on first lookup and then shared, so the order of definitions here
 * does not matter.
 */
val servicesModule = module {
    single {
        NotificationPermissionHandlerImpl(
            application = get(),
            settings = get()
        )
    }

    // Named arguments keep this wiring correct if the constructor's parameter order changes. Each
    // argument is still resolved by type.
    single {
        RemoveDataRepositoryImpl(
            chatHistoryDao = get(),
            characterDao = get(),
            galleryDao = get(),
            restoreDataHelper = get(),
            settings = get(),
            appDB = get()
        )
    }

    single { AppContextRepository(get()) }

    viewModel { CharactersViewModel(get(), get(), get()) }

    viewModel { SettingsViewModel(get()) }

    // The worker gets these dependencies only when WorkManager creates it through Koin's worker
    // factory.
    worker {
        CloseChatMessageWorker(androidContext(), get(), get(), get(), get(), get())
    }

    single { GalleryRepository(get()) }

    single { FirestoreRepository(get()) }

    // Retrofit rejects a base URL that lacks the trailing "/".
    single {
        RetrofitBuilder(OpenAiApi::class.java, "https://api.openai.com/v1/").build()
    }

    single {
        val context = androidContext()
        SettingsDataRepository(get(), context)
    }
}
