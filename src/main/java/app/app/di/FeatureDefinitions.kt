package app.di

import com.garrobex.aidate.data.network.RetrofitBuilder
import generation.GenerationViewModel
import history.HistoryViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import m2.j
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.AuthRepositoryImpl
import repository.OpenAiChatRepository
import repository.SeaArtRepository
import seaart.SeaArtApi
import store.StoreViewModel
import ui.BaseListFragment

val featureModule = module {
    single { AuthRepositoryImpl(get(), get()) }

    single {
        SeaArtRepository(get(), androidContext(), get(named<SeaArtApi>()), get(), get())
    }

    viewModel { StoreViewModel(get(), get(), get(), get()) }

    viewModel { HistoryViewModel(get(), get()) }

    viewModel { GenerationViewModel(get(), get()) }

    // This is registered under the SeaArtApi qualifier, so SeaArtRepository must request it with
    // the same qualifier. An unqualified lookup will not find it.
    single(named<SeaArtApi>()) {
        RetrofitBuilder(SeaArtApi::class.java, "https://openapi.seaart.ai/v1/api/").build()
    }

    single {
        val context = androidContext()
        j.a
        m2.a_2(m2.f_2(context, 1))
    }

    // Fresh scope per request: IO dispatcher, supervisor job and an exception handler
    factory {
        // SupervisorJob stops one failed child from cancelling its siblings. Because this is a
        // factory, cancelling one caller's scope leaves other callers' scopes running.
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    }

    single { OpenAiChatRepository(get(), get(), get(), get()) }
}

/**
 * A shared no-op that ignores both arguments.
 */
val emptyFragmentCallback: (Int, BaseListFragment) -> Unit = { _, _ -> }
