/*
 * Drives GalleryFragment against an in-memory Room database and the real character and gallery
 * repositories, while Koin supplies the view model and a reflection proxy for UserRepository whose
 * balance is the gems field. Each test seeds photos, hosts the fragment in a Robolectric activity,
 * attaches a NavController whose destinations only record navigation, waits for the list to render
 * and clicks. The checks read the stored photo back from the database and from the gems field.
 * JUnit makes a new instance per test, so each test gets its own database and module.
 */
package gallery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.character.sync.AiTextSource
import app.character.sync.CharacterRemoteDataSource
import app.character.sync.RestoreDataHelper
import app.chat.model.GalleryItem
import app.chat.model.Prompt
import app.chat.model.Sex
import app.entity.UserEntity
import app.generator.state.ResponseSource
import app.generator.state.ScreenEventListener
import app.network.HttpClientHolder
import app.repository.CharacterRepositoryImpl
import app.repository.GalleryRepositoryImpl
import app.repository.PreferencesStore
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import com.google.firebase.firestore.FirebaseFirestore
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The gallery screen's refusals: a locked photo with too few gems, epic hot photos behind premium. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Room throws on main-thread queries otherwise, and stored() and alice call DAOs from the
     * Robolectric test thread, which is the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
    private val prefs = PreferencesStore(context)
    private val user = UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "en", Prompt.PROMPT1)
    private val restore = RestoreDataHelper(FirebaseFirestore.getInstance(), db.userDao(), db.characterDao(), db.galleryDao(),
        prefs, HttpClientHolder(context), TypeConvertors())
    /**
     * The ResponseSource proxy answers every call with the fixed user.
     */
    private val characters = CharacterRepositoryImpl(context, db.characterDao(), restore, prefs,
        proxy<ResponseSource> { _, _ -> user }, db.chatHistoryDao(), CharacterRemoteDataSource(FirebaseFirestore.getInstance()))
    private val photos = GalleryRepositoryImpl(context, db.characterDao(), db.galleryDao(), restore,
        AiTextSource(context, db.characterDao(), db.galleryDao()))

    /** The user's gems (UserRepositoryImpl is not in the build yet). */
    private var gems = 0
    private val testModule = module {
        // p.get() is the view model's first parameter; the listener proxy returns null from every
        // call.
        viewModel { p -> GalleryViewModel(p.get(), photos, characters, proxy<ScreenEventListener> { _, _ -> null }) }
        single {
            // getUser builds a User from the current gems on each call and addCoins adds its first
            // argument, so 10 gems with addCoins(-30) gives -20; other methods get null.
            proxy<UserRepository> { name, args ->
                when (name) {
                    "getUser" -> User(1, "Max", 30, Gender.MALE, Gender.FEMALE, 0, gems, listOf(), "en", com.garrobex.aidate.domain.enteties.Prompt.PROMPT1)
                    "addCoins" -> { gems += args[0] as Int; Unit }
                    else -> null
                }
            }
        }
    }

    /**
     * Dispatches by method name alone, so overloads share an answer; a no-argument call gets an
     * empty array instead of null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    /**
     * Unloading lets the next test's instance, with its own fresh database, load its module in
     * this one's place.
     */
    @Before fun setUp() = loadKoinModules(testModule)
    @After fun tearDown() = unloadKoinModules(testModule)

    /**
     * Made once per test on first use; single throws unless exactly one character is named Alice.
     */
    private val alice by lazy { runBlocking { characters.refreshCharacters(); characters.getCharacterById(db.characterDao().getAllCharacters().single { it.name == "Alice" }.id)!! } }

    private fun photo(id: Int, price: Int, vip: Boolean = false) = GalleryItem(id, alice.id, "https://media.example/characters/1/gallery/roleplay_$id.webp",
        if (vip) GalleryItem.GalleryCategory.HOT else GalleryItem.GalleryCategory.ROLEPLAY, vip, false, price, true, false)

    /**
     * Up to 200 rounds of idling, checking and sleeping 10 ms; a timeout returns without failing,
     * so until { false } waits all rounds.
     */
    private fun until(check: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (check()) return; Thread.sleep(10) }
    }

    /** Opens Alice's gallery; the paywall and image destinations are recorded by a test navigator. */
    private fun openGallery(vararg items: GalleryItem): Pair<GalleryFragment, NavController> {
        // Seeded before the fragment exists, so its first load sees them.
        runBlocking { items.forEach { photos.insertGalleryImage(it) } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = GalleryFragment().apply { arguments = Bundle().apply { putParcelable("character", alice) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val nav = NavController(activity).apply {
            // addNavigator needs Recorder's @Navigator.Name and throws without it.
            val recorder = Recorder().also { navigatorProvider.addNavigator(it) }
            // Both destinations use Recorder, so navigating only moves currentDestination and
            // shows no screen.
            graph = navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination().apply {
                id = R.id.nav_main
                addDestination(recorder.createDestination().apply { id = R.id.galleryFragment })
                addDestination(recorder.createDestination().apply { id = R.id.startPaywallFragment })
                setStartDestination(R.id.galleryFragment)
            }
        }
        // With no NavHostFragment around the fragment, this is where its navigation lookup finds
        // the controller.
        Navigation.setViewNavController(fragment.requireView(), nav)
        // The tests click getChildAt(0), so every item must be laid out first.
        until { fragment.binding.rvGallery.adapter != null && fragment.binding.rvGallery.childCount == fragment.binding.rvGallery.adapter!!.itemCount }
        return fragment to nav
    }

    @Navigator.Name("test")
    class Recorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun stored(id: Int) = db.galleryDao().getGalleryById(id)!!

    @Test
    fun lockedPhotoStaysLockedWithTooFewGems() {
        gems = 10
        val (fragment, _) = openGallery(photo(1, 30))
        fragment.binding.rvGallery.getChildAt(0).findViewById<View>(R.id.galleryItemBtnLayout).performClick()
        // A full fixed wait, so a delayed unlock or charge would land before the checks.
        until { false }
        assertFalse(stored(1).isOpened)
        assertEquals(10, gems)
    }

    @Test
    fun epicHotPhotosWithoutPremiumLeadToThePaywall() {
        gems = 500
        val (fragment, nav) = openGallery(photo(2, 30, vip = true))
        fragment.binding.includeGalleryEpicHotBtn.root.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.startPaywallFragment, nav.currentDestination?.id)
        assertFalse(stored(2).isOpened)
        assertEquals(500, gems)
    }
}
