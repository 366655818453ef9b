package app.di

import app.startup.NotificationViewModel
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.db.TypeConvertors
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The service group of the module (DependencyModuleBlock's ServiceDefinitions lambdas), written
 * in the style of the other groups: here the definitions whose classes are built.
 */
val serviceModule = module {

    viewModel { NotificationViewModel(get(), get(), get(), androidApplication()) }

    single { TypeConvertors() }

    single { get<AppDB>().achievementsDao() }

}
