/*
 * Exercises the character repository and the search view model directly, without any screen,
 * against an in-memory Room database, the real preferences store and a stub profile source that
 * always returns one fixed user. The repository and the view model share that database and source,
 * so a test can swipe through the repository and then check the rows in the tables. The tests
 * cover how the catalogue is synced, filtered and matched, how the swipe limit and the extra
 * placeholder card reach the view model's uiState, and how a load that keeps failing behaves. Each
 * test instance builds its own database, so table contents never carry over between tests.
 */
package app.pairing

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.character.sync.CharacterRemoteDataSource
import app.character.sync.RestoreDataHelper
import app.chat.model.LikeStatus
import app.chat.model.Prompt
import app.chat.model.Sex
import app.entity.UserEntity
import app.generator.state.CharacterRepository
import app.generator.state.ResponseSource
import app.network.HttpClientHolder
import app.repository.CharacterRepositoryImpl
import app.repository.DefaultCharacterProvider
import app.repository.PreferencesStore
import app.repository.SwipeLimitManager
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.db.TypeConvertors
import com.garrobex.aidate.domain.enteties.Character
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Main-thread queries are allowed because the tests call the DAOs from runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
    private val prefs = PreferencesStore(context)
    private val user = UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "en", Prompt.PROMPT1)
    /**
     * A profile source that always returns the single user above and ignores saves.
     */
    private val profiles = object : ResponseSource {
        override suspend fun getUserProfile() = user
        override suspend fun getUserProfiles() = listOf(user)
        override suspend fun save(user: app.chat.model.CharacterFilter) = Unit
    }
    /**
     * The repository is built over the same DAOs the tests read, so swipes made through it show up
     * in db.
     */
    private val repo = CharacterRepositoryImpl(
        context, db.characterDao(),
        RestoreDataHelper(FirebaseFirestore.getInstance(), db.userDao(), db.characterDao(), db.galleryDao(), prefs,
            HttpClientHolder(context), TypeConvertors()),
        prefs, profiles, db.chatHistoryDao(), CharacterRemoteDataSource(FirebaseFirestore.getInstance()))

    /**
     * A dynamic proxy implementing interface T whose every call returns null. It works only for
     * interfaces, and any method returning a primitive would throw when that null is unboxed.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The repository defaults to the real one, and the two none() dependencies answer every call
     * with null.
     */
    private fun viewModel(limiter: SwipeLimitManager, characters: CharacterRepository = repo) =
        SearchPairViewModel(characters, limiter, profiles, prefs, none(), none(), DefaultCharacterProvider(context))

    /**
     * The lookup resolves the id by name from the table; single throws unless exactly one row has
     * that name, and the full Character is then loaded by id.
     */
    private fun character(name: String): Character = runBlocking {
        repo.getCharacterById(db.characterDao().getAllCharacters().single { it.name == name }.id)!!
    }

    @Test
    fun bundledListFillsTheTableAndResyncKeepsSwipes() = runBlocking {
        repo.refreshCharacters()
        // A refresh into the empty table inserts the four bundled characters; sorting removes any
        // dependence on insertion order.
        assertEquals(listOf("Alice", "Bella", "Clara", "Diana"), db.characterDao().getAllCharacters().map { it.name }.sorted())

        repo.notifyLiked(character("Bella"))
        repo.notifyDisliked(character("Clara"))
        // This second refresh must keep the likedStateFromUser values set by the two swipes above.
        repo.refreshCharacters()
        val byName = db.characterDao().getAllCharacters().associateBy { it.name }
        assertEquals(LikeStatus.LIKED, byName["Bella"]!!.likedStateFromUser)
        assertEquals(LikeStatus.DISLIKED, byName["Clara"]!!.likedStateFromUser)
        // Liked Bella and disliked Clara are left out, so only the two unswiped characters remain
        // for display.
        assertEquals(listOf("Alice", "Diana"), repo.getCharactersForDisplay().map { it.name }.sorted())
    }

    @Test
    fun theLastUnseenCharacterIsShownBeforeTheDislikedOnes() = runBlocking {
        repo.refreshCharacters()
        listOf("Alice", "Bella", "Clara").forEach { repo.notifyDisliked(character(it)) }
        // With three characters disliked, only the unseen Diana is returned.
        assertEquals(listOf("Diana"), repo.getCharactersForDisplay().map { it.name })
    }

    @Test
    fun likingACharacterWhoLikesBackMakesAMatch() = runBlocking {
        repo.refreshCharacters()
        // UNDISPATCHED runs the collector up to its first suspension right away, so it is already
        // waiting before either like is sent.
        val match = async(start = CoroutineStart.UNDISPATCHED) { repo.getLikedEvents().first() }
        repo.notifyLiked(character("Diana")) // Diana does not like back: no match
        repo.notifyLiked(character("Alice"))
        // first() takes only one event, and Diana's like produces none, so that event must be
        // Alice's. The timeout fails the test after 2 s.
        assertEquals("Alice", withTimeout(2000) { match.await() }.name)
        // Exactly one row is liked from both sides.
        assertEquals(1, db.characterDao().getAllCharacters().count {
            it.likedStateFromUser == LikeStatus.LIKED && it.likedStateFromCharacter == LikeStatus.LIKED })
    }

    @Test
    fun usingUpTheFreeSwipesGivesTheLimitWithItsCountdown() = runBlocking {
        val limiter = SwipeLimitManager(prefs, context)
        // A fresh limiter offers 10 swipes; ten uses bring it to 0.
        assertEquals(10, limiter.getAvailableSwipes())
        repeat(10) { limiter.useSwipe() }
        assertEquals(0, limiter.getAvailableSwipes())
        val state = withTimeout(5000) {
            // load() may emit other states first, so the wait skips ahead to the first
            // LimitReachedState.
            viewModel(limiter).apply { load() }.uiState.first { it is SearchState.LimitReachedState }
        } as SearchState.LimitReachedState
        // The unlock time is converted to minutes from now. For example, an unlock ten minutes
        // after the last swipe, read a few milliseconds later, gives about 9.99.
        val minutesLeft = (state.millisWhenUnlock - System.currentTimeMillis()) / 60_000.0
        assertTrue(minutesLeft in 9.0..10.0)
    }

    @Test
    fun withoutPremiumAPlaceholderProfileFollowsTheCards() = runBlocking {
        // This remote default turns on the extra card that follows the bundled ones.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("EXTRA_CHARACTERS_ENABLED" to 1L))
        val cards = withTimeout(5000) {
            viewModel(SwipeLimitManager(prefs, context)).apply { load() }.uiState.first { it is SearchState.LoadedState }
        } as SearchState.LoadedState
        assertEquals(listOf("Alice", "Bella", "Clara", "Diana", "Mia"), cards.characters.map { it.name })
        // The appended card is Mia with the GENERATOR profile type, placed last.
        assertEquals(Character.ProfileType.GENERATOR, cards.characters.last().profileType)
    }

    @Test
    fun aLoadThatFailsAgainOnItsRetryDoesNotCrashTheApp() = runBlocking {
        // A repository whose every call throws, standing in for an offline source.
        val offline = Proxy.newProxyInstance(CharacterRepository::class.java.classLoader, arrayOf(CharacterRepository::class.java)) { _, _, _ ->
            throw IllegalStateException("offline") } as CharacterRepository
        val uncaught = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run; the
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // The children of viewModelScope's job are the load coroutines; the loop below joins
            // them until none remain.
            val loads = viewModel(SwipeLimitManager(prefs, context), offline).apply { load() }.viewModelScope.coroutineContext.job
            // A failed load starts its retry before it completes, so this also waits for the retry.
            while (loads.children.any()) loads.children.forEach { it.join() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Neither the load nor its retry let an exception escape.
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
