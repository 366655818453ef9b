package app.di

import chat.ChatViewModel
import cloudfunctions.CloudFunctionsApi
import com.garrobex.aidate.data.network.RetrofitBuilder
import com.garrobex.aidate.data.notifications.BackgroundAppMessagesWorker
import home.HomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import profile.ProfileViewModel
import repository.RestoreDataRepository
import repository.SettingsContextRepository
import repository.UserRestoreRepository
import app.character.sync.RestoreDataHelper

/**
 * Each positional get() is resolved by type, so parameters of the same type receive the same
 * instance.
 */
val serviceDataModule = module {
    single { RestoreDataRepository(get()) }

    single { SettingsContextRepository(get(), get()) }

    viewModel {
        ChatViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    viewModel { ProfileViewModel(get(), get(), get()) }

    viewModel { HomeViewModel(get(), get()) }

    worker {
        BackgroundAppMessagesWorker(androidContext(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // One shared helper, which the removal repository also injects.
    single { RestoreDataHelper(get(), get(), get(), get(), get(), get(), get()) }

    single { UserRestoreRepository(get(), get()) }

    // Keep the trailing slash, because Retrofit requires it on a base URL.
    single {
        RetrofitBuilder(CloudFunctionsApi::class.java, "https://functions.example/").build()
    }
}
