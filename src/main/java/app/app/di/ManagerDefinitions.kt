package app.di

import app.character.sync.AiTextSource
import app.generator.state.AppScheduler
import app.generator.state.StoryDataSource
import app.repository.GalleryRepositoryImpl
import app.repository.TooltipPreferencesImpl
import app.generator.state.ScreenEventListener
import gallery.GalleryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.repository.WorkScheduler
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.workers.CharacterOnlineWorkManager
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

/**
 * The manager group of the module (DependencyModuleBlock's ManagerDefinitions lambdas), written
 * in the style of the other groups: here the definitions whose classes are built.
 */
val managerModule = module {

    // PlayerController is the same type (a typealias of AppScheduler).
    single<AppScheduler> { WorkScheduler(androidApplication(), get()) }

    single<ScreenEventListener> { TooltipPreferencesImpl(androidContext()) }

    viewModel { params -> GalleryViewModel(params.get(), get(), get(), get()) }

    worker {
        CharacterOnlineWorkManager(androidContext(), get(), get())
    }

    single { FirebaseFirestore.getInstance() }

    single { AiTextSource(androidContext(), get(), get()) }

    single { get<AppDB>().dailyTasksDao() }

    single<StoryDataSource> { GalleryRepositoryImpl(androidContext(), get(), get(), get(), get()) }

}
