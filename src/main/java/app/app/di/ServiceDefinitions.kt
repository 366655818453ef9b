package app.di

import app.startup.NotificationViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val serviceModule = module {

    viewModel { NotificationViewModel(get(), get(), get(), androidApplication()) }

}
