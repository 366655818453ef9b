/*
 * Declares a Koin module that binds repositories, view models, workers and the image generation
 * service to their implementations. Every get() is resolved by type from whatever loaded modules
 * define it, so each constructor's argument list must line up with types Koin can supply. Single
 * entries are built once, on first request, and then shared. viewModel entries give each owner its
 * own instance. The worker entries let WorkManager build those workers through Koin.
 */
package app.di

import app.generator.state.CharacterListener
import app.pairing.SearchPairViewModel
import app.repository.ExtraMessageRepositoryImpl
import app.startup.NotificationViewModel
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.data.notifications.SwipesAvailableWorker
import com.garrobex.aidate.data.repositoriesimpl.AchievementsRepositoryImpl
import com.garrobex.aidate.data.repositoriesimpl.AppHudRepositoryImpl
import com.garrobex.aidate.data.repositoriesimpl.AskNotificationRepositoryImpl
import com.garrobex.aidate.data.repositoriesimpl.DailyRewardRepositoryImpl
import com.garrobex.aidate.data.repositoriesimpl.DailyTasksRepositoryImpl
import com.garrobex.aidate.domain.repositories.DailyRewardRepository
import com.garrobex.aidate.domain.repositories.DailyTasksRepository
import com.garrobex.aidate.data.repositoriesimpl.CharacterRepositoryImpl
import com.garrobex.aidate.data.repositoriesimpl.ChatRepositoryImpl
import com.garrobex.aidate.domain.repositories.ChatRepository
import com.garrobex.aidate.presentation.fragments.main.achive.AchieveViewModel
import com.garrobex.aidate.data.repositoriesimpl.NotificationsRepositoryImpl
import com.garrobex.aidate.data.repositoriesimpl.SharedPrefsRepositoryImpl
import com.garrobex.aidate.data.repositoriesimpl.UserRepositoryImpl
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.AskNotificationRepository
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.NotificationsRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.fragments.paywall.PaywallViewModel
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import app.generator.state.GeneratorFeature
import app.repository.SeaArtGeneratorRepositoryImpl
import com.garrobex.aidate.presentation.fragments.generator.GeneratorViewModel
import seaart.SeaArtApi

/**
 * The service group of the module (DependencyModuleBlock's ServiceDefinitions lambdas), written
 * in the style of the other groups: here the definitions whose classes are built.
 */
val serviceModule = module {

    // Bound under the CharacterListener interface, so callers must ask for that type; asking for
    // ExtraMessageRepositoryImpl itself finds no definition here.
    single<CharacterListener> { ExtraMessageRepositoryImpl(androidApplication(), get()) }

    // Seven get() calls, each resolved by the parameter type at its position in the
    // SearchPairViewModel constructor.
    viewModel { SearchPairViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // Receives the Application instead of a resolved Context, so the view model holds no activity
    // reference.
    viewModel { NotificationViewModel(get(), get(), get(), androidApplication()) }

    // Koin builds the worker when WorkManager asks for it. The context comes from Koin, and the
    // second argument is resolved by type.
    worker {
        SwipesAvailableWorker(androidContext(), get())
    }

    // A single shared instance for anything that gets TypeConvertors from Koin. The DAO classes
    // that build their own instance do not use this one.
    single { TypeConvertors() }

    // Needs an AppDB definition in another loaded module. The DAO is taken from the database once
    // and then cached as a single.
    single { get<AppDB>().achievementsDao() }

    // Two different CharacterRepository interfaces share a simple name. This one is written fully
    // qualified so it stays a separate Koin key from the domain binding further down, and both can
    // coexist.
    single<app.generator.state.CharacterRepository> {
        app.repository.CharacterRepositoryImpl(androidContext(), get(), get(), get(), get(), get(), get())
    }

    // The domain repositories of the onboarding screens (start_screen.create_user), with their Firestore backup.
    single { com.garrobex.aidate.data.firestore.RestoreDataHelper(get(), get(), get(), get(), get(), get(), get()) }

    // The domain CharacterRepository, the one imported at the top. Its key does not clash with the
    // app.generator.state binding above.
    single<CharacterRepository> { CharacterRepositoryImpl(androidContext(), get(), get(), get(), get(), get(), get()) }

    single<UserRepository> { UserRepositoryImpl(androidContext(), get(), get()) }

    single<SharedPrefsRepository> { SharedPrefsRepositoryImpl(androidContext()) }

    single<AskNotificationRepository> { AskNotificationRepositoryImpl(androidApplication(), get()) }

    single<AchievementsRepository> { AchievementsRepositoryImpl(get()) }

    single<DailyRewardRepository> { DailyRewardRepositoryImpl(get(), get()) }

    single<DailyTasksRepository> { DailyTasksRepositoryImpl(androidContext(), get(), get()) }

    single<AppHudRepository> { AppHudRepositoryImpl(get(), get()) }

    single<NotificationsRepository> { NotificationsRepositoryImpl(androidContext()) }

    // Each screen that asks for it gets its own PaywallViewModel, with four dependencies resolved
    // by type.
    viewModel { PaywallViewModel(get(), get(), get(), get()) }

    // Its single dependency is resolved by type from another definition.
    single<ChatRepository> { ChatRepositoryImpl(get()) }

    viewModel { AchieveViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { CreateUserViewModel(get(), get(), get(), get(), get()) }

    // The generator (the feature group's SeaArt lines; featureModule is not started): the image service, its
    // repository and the generator's view model.
    single { SeaArtApi.create() }

    // The context is the second argument here, not the first. The order must match
    // SeaArtGeneratorRepositoryImpl's constructor.
    single<GeneratorFeature> { SeaArtGeneratorRepositoryImpl(get(), androidContext(), get(), get(), get()) }

    // Gets the application context from Koin, so the view model does not tie itself to a screen's
    // lifetime.
    viewModel { GeneratorViewModel(get(), get(), androidContext()) }

}
