/*
 * Builds the app's Room database as one Koin singleton and hands out its DAOs from it. The module
 * also registers an image-file helper, a settings store and a message worker. The DAO singles call
 * get<AppDB>() only when first requested, so their place above the database definition does not
 * matter.
 */
package app.di

import androidx.room.Room
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.workers.InAppCharactersMessageWorker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module
import app.generator.state.SettingsStore
import app.repository.PreferencesStore
import app.generator.state.BitmapProcessor
import app.repository.FileUtilsRepositoryImpl

val daoModule = module {

    single { get<AppDB>().userDao() }

    single { get<AppDB>().characterDao() }

    single<BitmapProcessor> { FileUtilsRepositoryImpl(androidContext()) }

    // Room cannot open an existing database whose version has no chain of migrations up to the
    // current one, so each new schema version needs its migration appended here.
    // allowMainThreadQueries stops Room throwing when a query runs on the main thread.
    single<AppDB> {
        Room.databaseBuilder(
            androidContext(),
            AppDB::class.java,
            "room_db"
        )
            .addMigrations(
                AppDB.migration1to2, AppDB.migration2to3,
                AppDB.migration3to4, AppDB.migration4to5,
                AppDB.migration5to6, AppDB.migration6to7,
                AppDB.migration7to8, AppDB.migration8to9,
                AppDB.migration9to10, AppDB.migration10to11,
                AppDB.migration11to12, AppDB.migration12to13,
                AppDB.migration13to14, AppDB.migration14to15,
                AppDB.migration15to16
            )
            .allowMainThreadQueries()
            .build()
    }

    single { get<AppDB>().chatHistoryDao() }

    worker {
        InAppCharactersMessageWorker(androidContext(), get(), get(), get(), get(), get())
    }

    single { get<AppDB>().dailyRewardDao() }

    single { get<AppDB>().galleryDao() }

    single<SettingsStore> { PreferencesStore(androidContext()) }

}
