/*
 * Keeps a local store of characters in step with a remote list and serves them to screens.
 * initialize and refreshCharacters pull the remote list through addCharactersToDb, which falls
 * back to a bundled JSON list when the remote one comes back empty and records the list version in
 * settings. initialize sets the loaded flag while this runs so that waitUntilLoaded can hold
 * callers back. Read methods filter the DAO's rows by like state, preferred gender and gallery
 * presence. The observe methods turn DAO change flows into match lists and a search state, and
 * like events for generator profiles go out through a shared flow instead of the like helper.
 */
package app.repository

import android.content.Context
import android.util.Log
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.sync.CharacterRemoteDataSource
import app.character.sync.RestoreDataHelper
import app.chat.model.LikeStatus
import app.chat.model.Sex
import app.data.mappers.fromEntity
import app.data.mappers.toCharacter as toDomain
import app.data.mappers.toDataCharacter as toEntity
import app.entity.CharacterEntity
import app.generator.state.CharacterRepository
import app.generator.state.ResponseSource
import app.generator.state.SettingsStore
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.CharacterWithGallery
import com.garrobex.aidate.data.network.characters.models.CharactersResponse as CharacterListDto
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class CharacterRepositoryImpl(
    private val context: Context,
    val localDataSource: CharacterDao,
    val firestore: RestoreDataHelper,
    private val searchPreferences: SettingsStore,
    val genderRepository: ResponseSource,
    val galleryDataSource: ChatHistoryDao,
    private val remoteDataSource: CharacterRemoteDataSource
) : CharacterRepository {

    private val logTag = "search_pair"

    /**
     * There is no replay and there are four extra buffer slots, so emit suspends only when
     * subscribers exist and four events are already waiting. With no subscriber at all, the event
     * is dropped.
     */
    val likedFlow = MutableSharedFlow<Character>(extraBufferCapacity = 4)
    override fun getLikedEvents(): SharedFlow<Character> = likedFlow.asSharedFlow()

    // Set while the initial character loading is running.
    @Volatile
    var loaded = false

    /**
     * Polls at most 100 times and delays 100 ms only while loaded is true, so it waits up to about
     * 10 s for a running initialize. With no load running it returns at once, and once loaded
     * turns false the remaining iterations pass without any delay.
     */
    override suspend fun waitUntilLoaded() {
        Log.d(logTag, "waitUntilLoaded...")
        repeat(100) {
            if (loaded) {
                delay(100)
                Log.d(logTag, "waitUntilLoaded... delay(100L)")
            }
        }
    }

    override suspend fun initialize(block: () -> Unit) {
        // Set before switching to IO so that a waitUntilLoaded caller sees it right away. The
        // finally clears it even when loading throws, and in that case block does not run.
        loaded = true
        withContext(Dispatchers.IO) {
            try {
                addCharactersToDb()
            } finally {
                loaded = false
            }
            block()
        }
    }

    override suspend fun getCharacterById(id: Int): Character? {
        try {
            // A missing row makes !! throw, and the catch turns that into a null result; any
            // NullPointerException from the mapping is also returned as null.
            return withContext(Dispatchers.IO) { localDataSource.findById(id)!!.toDomain() }
        } catch (_: NullPointerException) {
            return null
        }
    }

    override fun getCharacterFlow(id: Int): Flow<List<CharacterEntity?>> {
        return localDataSource.findLiveById(id)
        }

    override suspend fun getGalleryCharacters(): List<Character> {
        val characters: List<CharacterWithGallery> =
            withContext(Dispatchers.IO) { localDataSource.getCharactersWithGallery() }
        if (characters.isEmpty()) {
            return emptyList()
        }
        return characters
            .filter {
                // Only characters liked from both sides reach the gallery list.
                it.characterEntity.likedStateFromUser == LikeStatus.LIKED &&
                    it.characterEntity.likedStateFromCharacter == LikeStatus.LIKED
            }
            .map { gallery ->
                val entity = if (!gallery.characterEntity.isOnline) {
                    val elapsed = System.currentTimeMillis() - gallery.characterEntity.lastSeenOnline
                    gallery.characterEntity.copy(isOnline = elapsed > RemoteConfigManager.getOnlineDelay())
                } else {
                    gallery.characterEntity
                }
                entity.toDomain()
            }
    }

    override suspend fun deleteCharacter(character: Character) {
        withContext(Dispatchers.IO) { localDataSource.delete(character.toEntity()) }
    }

    override suspend fun updateCharacterState(character: Character) {
        val entity = character.toEntity()
        withContext(Dispatchers.IO) { localDataSource.update(entity) }
    }

    /**
     * Runs the DAO query on the calling thread, unlike the suspend methods that switch to IO.
     */
    override fun hasNoCharacters(): Boolean = localDataSource.getActiveCharacters().isEmpty()

    override suspend fun getCharactersForDisplay(): List<Character> {
        var all = withContext(Dispatchers.IO) { localDataSource.getActiveCharacters() }
        Log.d(logTag, "all.size = ${all.size}")
        // With no stored profile the preference falls back to OTHER, which keeps every gender.
        val preferredGender = if (genderRepository.getUserProfiles().isEmpty()) {
            Sex.OTHER
        } else {
            genderRepository.getUserProfile().interestedGender
        }
        // For example, an interest of FEMALE over rows of FEMALE, MALE and FEMALE keeps only the
        // two FEMALE rows.
        all = when (preferredGender) {
            Sex.MALE, Sex.FEMALE -> all.filter { it.gender == preferredGender }
            Sex.OTHER -> all
        }
        val unknown = all.filter { it.likedStateFromUser == LikeStatus.UNKNOWN }.map { it.toDomain() }
        val disliked = all.filter { it.likedStateFromUser == LikeStatus.DISLIKED }.map { it.toDomain() }
        Log.d(logTag, "DB unknown ${unknown.size}")
        // Unknown characters come first; disliked ones come back only when no unknown character
        // is left.
        if (unknown.isNotEmpty()) {
            return unknown
        }
        Log.d(logTag, "DB disliked ${disliked.size}")
        if (disliked.isNotEmpty()) {
            return disliked
        }
        return emptyList()
    }

    override suspend fun fetchRemoteCharacters(): List<CharacterEntity> =
        withContext(Dispatchers.IO) {
            // Always requests the FEMALE list, the same list that addCharactersToDb loads.
            remoteDataSource.getCharacters(Sex.FEMALE).map { it.fromEntity() }
        }

    override suspend fun refreshCharacters() {
        withContext(Dispatchers.IO) { addCharactersToDb() }
    }

    override suspend fun notifyLiked(character: Character) {
        Log.d(logTag, "Notify liked")
        // Generator profiles only go to likedFlow subscribers, while all others run the like
        // helper on IO.
        if (character.profileType == Character.ProfileType.GENERATOR) {
            likedFlow.emit(character)
        } else {
            withContext(Dispatchers.IO) { LikeNotifyCoroutine(this@CharacterRepositoryImpl, character)() }
        }
    }

    override suspend fun notifyDisliked(character: Character) {
        withContext(Dispatchers.IO) { DislikeNotifyCoroutine(this@CharacterRepositoryImpl, character)() }
    }

    override suspend fun updateCharacterStatus(character: Character) {
        withContext(Dispatchers.IO) { localDataSource.update(character.toEntity()) }
    }

    override fun observeCharacters(): Flow<List<Character>> =
        localDataSource.observeCharacters().map { getMatchedCharacters() }

    override fun observeSearchState(): Flow<SearchState> = combine(
        galleryDataSource.observeAll().map { getMatchedCharacters() },
        localDataSource.observeAll()
    ) { matchedCharacters, characters ->
        when {
            matchedCharacters.isNotEmpty() -> SearchState.NewMessage
            characters.isNotEmpty() -> SearchState.NewCharacter
            else -> SearchState.Searching
        }
    }

    override fun getCharacter(): Character? {
        // Sorts by ascending priority, so the row with the lowest priority is returned.
        val sorted = localDataSource.getActiveCharacters().sortedWith(ByTimestampComparator())
        return if (sorted.isEmpty()) null else sorted.first().toDomain()
    }

    override suspend fun saveCharacter(character: Character) {
        withContext(Dispatchers.IO) { localDataSource.insert(character.toEntity()) }
    }

    // Characters liked from both sides that already have gallery images.
    private fun getMatchedCharacters(): List<Character> =
        localDataSource.getActiveCharacters()
            .filter {
                // Runs one gallery query for each active character.
                val noGallery = galleryDataSource.getGallery(it.id).isEmpty()
                it.likedStateFromUser == LikeStatus.LIKED &&
                    it.likedStateFromCharacter == LikeStatus.LIKED &&
                    !noGallery
            }
            .map { it.toDomain() }

    private suspend fun addCharactersToDb() {
        val charactersDto = remoteDataSource.getCharacters(Sex.FEMALE)
        var characters = charactersDto.map { it.fromEntity() }
        // The version "0" records that the bundled list was used instead of the remote one.
        val version =
            if (characters.isEmpty()) "0" else RemoteConfigManager.getCharactersVersion().toString()
        if (characters.isEmpty()) {
            // Fall back to the bundled default characters.
            characters = Gson().fromJson(
                RemoteConfigManager.getJson(R.raw.characters_default),
                CharacterListDto::class.java
            ).characters.map { it.fromEntity() }
        }
        // On an empty store every character is inserted as is; otherwise insertCharacters leaves
        // alone the rows the user already judged.
        if (localDataSource.getActiveCharacters().isEmpty()) {
            searchPreferences.setFemaleJsonVersion(version)
            characters.forEach { localDataSource.insert(it) }
            Log.d(logTag, "Insert new characters list ${characters.size}")
        } else {
            searchPreferences.setFemaleJsonVersion(version)
            insertCharacters(characters)
        }
    }

    private suspend fun insertCharacters(characters: List<CharacterEntity>) {
        // findById returns null for new ids, so the filter passes new characters and those still
        // UNKNOWN. It skips rows the user liked or disliked, so their state is not replaced.
        characters.filter { localDataSource.findById(it.id)?.likedStateFromUser in listOf(null, LikeStatus.UNKNOWN) }.forEach {
            withContext(Dispatchers.IO) { localDataSource.insert(it) }
        }
    }

    /**
     * For characters that are not generated, writes the character's exp to its matched_characters
     * document under the user's fingerprint in Firestore. No write happens while the fingerprint
     * equals "initial_fingerprint".
     */
    override fun setCharacter(character: Character) {
        if (!character.isGenerated) {
            if (character.isGenerated) return
            val fingerprint = firestore.preferences.getUserFingerprint()
            if (fingerprint.equals("initial_fingerprint")) return
            firestore.firestore.collection("characters")
                .document(fingerprint)
                .collection("matched_characters")
                .document(character.id.toString())
                .update("exp", character.exp)
        }
    }

    private class ByTimestampComparator: Comparator<CharacterEntity> {
        /**
         * compareValues orders null priorities before any non-null value.
         */
        override fun compare(p0: CharacterEntity, p1: CharacterEntity): Int {
            return compareValues(p0.priority, p1.priority)
        }
    }
}
