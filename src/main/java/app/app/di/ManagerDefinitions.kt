package app.di

import app.generator.state.SettingsStore
import app.repository.PreferencesStore
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val managerModule = module {

    single { FirebaseFirestore.getInstance() }

    // The daoModule registers the same store as ContextStorage; it stays here until that module
    // is built.
    single<SettingsStore> { PreferencesStore(androidContext()) }

}
