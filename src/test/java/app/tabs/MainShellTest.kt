package app.tabs

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.character.sync.CharacterRemoteDataSource
import app.character.sync.RestoreDataHelper
import app.chat.model.LikeStatus
import app.chat.model.Prompt
import app.chat.model.Sex
import app.entity.UserEntity
import app.generator.state.ResponseSource
import app.matches.MatchesListFragment
import app.network.HttpClientHolder
import app.pairing.SearchPairFragment
import app.pairing.SearchPairViewModel
import app.repository.CharacterRepositoryImpl
import app.repository.DefaultCharacterProvider
import app.repository.PreferencesStore
import app.repository.SwipeLimitManager
import app.settings.SettingsFragment
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yuyakaido.android.cardstackview.CardStackView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
    private val prefs = PreferencesStore(context)
    private val user = UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "en", Prompt.PROMPT1)
    private val profiles = object : ResponseSource {
        override suspend fun getUserProfile() = user
        override suspend fun getUserProfiles() = listOf(user)
    }
    private val repo = CharacterRepositoryImpl(
        context, db.characterDao(),
        RestoreDataHelper(FirebaseFirestore.getInstance(), db.userDao(), db.characterDao(), db.galleryDao(), prefs,
            HttpClientHolder(context), TypeConvertors()),
        prefs, profiles, db.chatHistoryDao(), CharacterRemoteDataSource(FirebaseFirestore.getInstance()))

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    // SearchPairViewModel's ResponseSource and PlayerController have no class in the build yet; the test brings them.
    private val screens = module {
        viewModel { SearchPairViewModel(repo, SwipeLimitManager(prefs, context), profiles, prefs, none(), none(), DefaultCharacterProvider(context)) }
    }.also { loadKoinModules(it) }

    @After
    fun unload() = unloadKoinModules(screens)

    private fun idle(until: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun showMain(): MainFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return MainFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            idle()
        }
    }

    private fun MainFragment.shown() = childFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun searchTabFirstThenMatchesAndSettingsAndTheGeneratorTabByVariant() {
        val main = showMain()
        assertTrue(main.shown() is SearchPairFragment)
        assertEquals(3, main.navigation.fragments.size)
        main.navigation.binding.secondTabContainer.performClick(); idle()
        assertTrue(main.shown() is MatchesListFragment)
        main.navigation.binding.thirdTabContainer.performClick(); idle()
        assertTrue(main.shown() is SettingsFragment)

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("TAB_VARIANT" to 2L))
        assertEquals(4, showMain().navigation.fragments.size)
    }

    @Test
    fun swipingACardRightLikesItsCharacter() {
        val main = showMain()
        val search = main.shown() as SearchPairFragment
        val cards = search.requireView().findViewById<CardStackView>(R.id.cardContainer)
        idle { (cards.adapter?.itemCount ?: 0) > 0 }
        val name = (search.viewModel.shown.first()).name
        cards.swipe()
        idle { db.characterDao().getAllCharacters().single { it.name == name }.likedStateFromUser == LikeStatus.LIKED }
        assertEquals(LikeStatus.LIKED, db.characterDao().getAllCharacters().single { it.name == name }.likedStateFromUser)
    }
}
