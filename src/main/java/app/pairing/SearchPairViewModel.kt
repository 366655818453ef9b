/*
 * Feeds swipeable character cards to the UI through a StateFlow and caps them with a swipe
 * limiter. load() cancels any earlier job and runs loadInternal on the IO dispatcher. That method
 * shows the current cards again, or takes the next batch from buffer, or refreshes the repository,
 * reorders the result and refills buffer. onCharacterRemoved uses the same mutex. It spends a
 * swipe and either shows the remaining cards, emits the limit state or calls load() once shown is
 * empty. The buffer and shown lists are the shared state that both paths change under listsMutex.
 */
package app.pairing

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.types.hasPremium
import app.character.db.DispatchingLambda
import app.chat.model.Sex
import app.generator.state.CharacterProvider
import app.generator.state.CharacterRepository
import app.generator.state.SettingsStore
import app.generator.state.StoryDataSource
import app.generator.state.TimerController
import app.generator.state.PlayerController
import app.generator.state.ResponseSource
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SearchPairViewModel(
    val characterRepository: CharacterRepository,
    val swipeLimiter: TimerController,
    val profileRepository: ResponseSource,
    val preferences: SettingsStore,
    val analytics: StoryDataSource,
    private val scheduler: PlayerController,
    private val pairSource: CharacterProvider,
) : ViewModel() {

    /**
     * The one load coroutine that is in flight. Each load() replaces it, and onCleared cancels it.
     */
    private var loadJob: Job? = null
    /**
     * Both loadInternal and onCharacterRemoved hold this lock for their whole body, so a swipe
     * cannot change shown or buffer halfway through a load.
     */
    internal val listsMutex = Mutex()
    /**
     * Set only at the end of a fresh fetch, so it stays null until the repository path has
     * finished once.
     */
    var userGender: Sex? = null

    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * A failed load is cancelled and started once more. That retry has its own handler, which only
     * logs, so failures do not loop.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        loadJob?.cancel()
        // The retry launch only logs its own failure, so a failure inside it is not retried again.
        loadJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, retryError ->
            Log.e("tag_exception", "retry: ${retryError.message}")
        }) {
            loadInternal(this)
        }
        Log.e("tag_exception", "load: ${throwable.message}")
    }

    // Buffered characters waiting to be displayed.
    val buffer = ArrayList<Character>()

    // Characters currently shown on screen.
    val shown = ArrayList<Character>()

    /**
     * Starts as InitialState until the first load emits.
     */
    private val _state = MutableStateFlow<SearchState>(SearchState.InitialState)
    val uiState = _state.asStateFlow()

    // ── Public API ────────────────────────────────────────────────────────────

    /** Start loading cards. Safe to call multiple times — cancels any in‑flight load. */
    fun load() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadInternal(this)
        }
    }

    // ── Core logic ────────────────────────────────────────────────────────────

    private suspend fun loadInternal(coroutineScope: CoroutineScope) {
        listsMutex.withLock {
        val swipesLeft = swipeLimiter.getAvailableSwipes()
        // This check does not look at hasPremium(), unlike the swipe path. The delay is the time
        // left until the reset; for example, unlockAt set 60000 ms from now schedules the notice
        // in 60000 ms.
        if (swipesLeft == 0) {
            val unlockAt = swipeLimiter.getResetTimeMillis()
            _state.emit(
                SearchState.LimitReachedState(unlockAt) {
                    DispatchingLambda(this@SearchPairViewModel, 4).invoke(it)
                }
            )
            scheduler.scheduleSwipesAvailable(unlockAt - System.currentTimeMillis())
            return
        }

        // Already showing characters — don't reload.
        if (shown.isNotEmpty()) {
            // A copy is emitted so that later edits to shown do not change a state that was
            // already sent.
            _state.emit(SearchState.LoadedState(ArrayList(shown)))
            return
        }

        // Serve the next batch from the buffer.
        if (buffer.isNotEmpty()) {
            // The batch size equals the swipes left. With 10 buffered cards and 3 swipes, 3 cards
            // are taken and 7 stay in buffer.
            val nextBatch = takeAndRemove(buffer, swipesLeft)

            // When the remote flag is 1 and the user has no premium, one more card is added and a
            // swipe is returned to the limiter, so 3 swipes give 4 cards.
            if (!hasPremium() && RemoteConfigManager.extraCharactersEnabled() == 1L) {
                nextBatch.add(pairSource.getCharacter())
                swipeLimiter.returnSwipe()
            }

            shown.addAll(nextBatch)
            _state.emit(SearchState.LoadedState(ArrayList(shown)))
            return
        }

        Log.d("search_pair", ">>> update!")
        // Loading is shown for at least 500 ms before the repository refresh starts.
        _state.emit(SearchState.LoadingState)
        val minDelay = 500L
        delay(minDelay)
        characterRepository.refreshCharacters()

        // If a newer load() cancelled this one during the refresh, it stops here, before it
        // touches buffer or state.
        coroutineScope.ensureActive()
        val charactersList = characterRepository.getCharactersForDisplay()

        // Empty result.
        if (charactersList.isEmpty()) {
            _state.emit(SearchState.EmptyState)
            return
        }

        Log.d("search_pair", "Loaded new list ${charactersList.size} : ${charactersList.map { it.name }}")

        val filteredList = interleaveCharacters(charactersList)
        Log.d("search_pair", "Filtered list ${filteredList.size} : ${filteredList.map { it.name }}")

        buffer.addAll(filteredList)
        // Same batch rule as the buffer path, now applied to the freshly reordered list.
        val nextBatch = takeAndRemove(buffer, swipesLeft)
        if (!hasPremium() && RemoteConfigManager.extraCharactersEnabled() == 1L) {
            nextBatch.add(pairSource.getCharacter())
            swipeLimiter.returnSwipe()
        }
        shown.addAll(nextBatch)

        // shown was empty on this path, so this emits the same cards as shown.
        _state.emit(SearchState.LoadedState(ArrayList(nextBatch)))

        userGender = profileRepository.getUserProfile().gender
        }
    }

    // ── Swipe handling ────────────────────────────────────────────────────────

    /** Removes [cardKey] from the shown cards and records the swipe. */
    suspend fun onCharacterRemoved(cardKey: Character) {
        listsMutex.withLock {
        shown.remove(cardKey)

        // The swipe time is saved before the swipe is counted.
        preferences.setLastSwipeTimeMillis(System.currentTimeMillis())

        swipeLimiter.useSwipe()
        val currentSwipes = swipeLimiter.getAvailableSwipes()

        // Premium users never reach the limit state here, even when the count is 0.
        if (currentSwipes == 0 && !hasPremium()) {
            val unlockAt = swipeLimiter.getResetTimeMillis()
            _state.emit(
                SearchState.LimitReachedState(unlockAt) {
                    DispatchingLambda(this@SearchPairViewModel, 4).invoke(it)
                }
            )
            scheduler.scheduleSwipesAvailable(unlockAt - System.currentTimeMillis())
            return
        }

        if (shown.isNotEmpty()) {
            _state.emit(SearchState.LoadedState(ArrayList(shown)))
        } else {
            // All cards swiped – fetch the next batch.
            load()
        }
        }
    }

    fun notifyWatched(character: Character) = Log.d("search_pair", "watched ${character.name}")

    // ── Private helpers ───────────────────────────────────────────────────────

    suspend fun showAvatars(context: Context) {
        // Warms the image cache for every displayable character's avatar through loadImage.
        characterRepository.getCharactersForDisplay().forEach {
            loadImage(it.avatarUrl, context)
        }
    }

    /** Sorts the list; when the user's gender is OTHER, alternates female and male characters. */
    suspend fun interleaveCharacters(list: List<Character>): List<Character> {
        // With no profiles, or any gender other than OTHER, the list is simply sorted by name.
        if (profileRepository.getUserProfiles().isEmpty()) {
            return list.sortedBy { it.name }
        }
        if (profileRepository.getUserProfile().gender != Sex.OTHER) {
            return list.sortedBy { it.name }
        }

        // Only MALE and FEMALE characters are kept. Any other gender is left out of the mixed
        // result.
        val maleList = list.filter { it.gender == Sex.MALE }.sortedBy { it.name }.toMutableList()
        val femaleList = list.filter { it.gender == Sex.FEMALE }.sortedBy { it.name }.toMutableList()

        val mix = mutableListOf<Character>()
        // Even positions take a female card and odd positions a male one while both lists have
        // cards; after that, the rest of the non-empty list follows. Example: F=[A,B,C], M=[X]
        // gives A, X, B, C.
        for (j in 0 until (femaleList.size + maleList.size)) {
            if (femaleList.isNotEmpty() && maleList.isNotEmpty()) {
                if (j % 2 == 0) {
                    mix.add(femaleList.first())
                    femaleList.removeAt(0)
                } else {
                    mix.add(maleList.first())
                    maleList.removeAt(0)
                }
            } else if (femaleList.isNotEmpty()) {
                mix.add(femaleList.first())
                femaleList.removeAt(0)
            } else if (maleList.isNotEmpty()) {
                mix.add(maleList.first())
                maleList.removeAt(0)
            }
        }
        return mix.toList()
    }

    /** Removes up to [count] items from the front of [list] and returns them. */
    private fun takeAndRemove(list: ArrayList<Character>, count: Int): ArrayList<Character> {
        val result = ArrayList<Character>()
        // It loops over a snapshot while removing from list by equality, so the live list can
        // shrink safely. A count of 0 takes nothing.
        val copy = ArrayList(list)   // snapshot to avoid ConcurrentModification
        copy.subList(0, minOf(list.size, count)).forEach {
            result.add(it)
            list.remove(it)
        }
        return result
    }

    fun loadImage(url: String, context: Context) {
        // Returns without loading if the context is not a FragmentActivity, since the cast throws,
        // or if the activity is destroyed.
        try {
            if ((context as FragmentActivity).isDestroyed) return
        } catch (_: Exception) {
            return
        }

        // Stores both source and decoded images on disk at high priority. preload() fills the
        // cache without showing the image.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
        Glide.with(context as FragmentActivity)
            .load(url)
            .apply(options)
            .preload()
    }
}
