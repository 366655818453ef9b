/*
 * Keeps a local Room-style character table in step with a remote collection and serves character
 * lists, flows and like/match updates to the domain layer. updateCharactersFromServer compares a
 * stored version string with the remote config version. If they differ, addcharactersToDB fetches
 * female characters, or a bundled JSON list when the fetch is empty, and either inserts them or
 * prunes and upserts them. A volatile isLoading flag marks the sync and is polled by
 * waitUntilLoaded. Likes are written through the DAO, and mutual likes are pushed to subscribers
 * through matchFlow.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.content.Context
import android.util.Log
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.dao.CharacterDao
import com.garrobex.aidate.data.db.dao.ChatHistoryDao
import com.garrobex.aidate.data.db.entities.CharacterEntity
import app.character.sync.CharacterRemoteDataSource
import app.data.mappers.fromEntity
import com.garrobex.aidate.data.firestore.RestoreDataHelper
import com.garrobex.aidate.data.mappers.toCharacter
import com.garrobex.aidate.data.mappers.toEntity
import com.garrobex.aidate.data.network.characters.models.CharactersResponse
import com.garrobex.aidate.data.preloadImages
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.LikedState
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Most methods move DAO work onto Dispatchers.IO, but getFirstCharacter, charactersWithHistory,
 * isAllCharactersEmpty and getCharacterExpFlow call the DAO on the caller's context.
 */
class CharacterRepositoryImpl(
    private val context: Context,
    private val characterDao: CharacterDao,
    private val restoreDataHelper: RestoreDataHelper,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val userRepository: UserRepository,
    val chatHistoryDao: ChatHistoryDao,
    private val firestoreCharactersManager: CharacterRemoteDataSource,
) : CharacterRepository {

    /**
     * Has no replay or buffer, so an emit with no subscriber is lost, and with subscribers it
     * suspends until each has received the character.
     */
    private val matchFlow = MutableSharedFlow<Character>()

    @Volatile
    private var isLoading = false

    /**
     * The version is saved before any row is written, and a bundled fallback stores "0". Unless
     * the remote version is itself 0, the next updateCharactersFromServer call therefore sees a
     * mismatch and fetches again.
     */
    private suspend fun addcharactersToDB() {

        val listFromFirestore = firestoreCharactersManager.getCharacters(
            Gender.FEMALE
        ).map { it.fromEntity() }

        // The stored version follows the Firestore result, not the bundled fallback
        val newVersion = if(listFromFirestore.isNotEmpty()) {
            RemoteConfigManager.femaleCollectionsVersion().toString()
        } else "0"

        val list = listFromFirestore.ifEmpty {
                val gson = Gson()
                val json = RemoteConfigManager.getJsonFromResource(R.raw.girl_list)

                gson.fromJson(json, CharactersResponse::class.java).characters.map { it.fromEntity() }
        }

        // With no active rows, every character is inserted through insertIfEmpty. Otherwise the
        // list goes through the prune-and-upsert path in updateCharactersBd.
        if (characterDao.getActiveCharacters().isEmpty()) {
            sharedPrefsRepository.femaleCharacterJsonVersion = newVersion
            list.forEach {
                characterDao.insertIfEmpty(it)
            }
            Log.d("search_pair", "Insert new characters list ${list.size}")

        } else {
            sharedPrefsRepository.femaleCharacterJsonVersion = newVersion
            updateCharactersBd(list)
        }
    }

    /**
     * Runs one chat-history query per active character and keeps only mutual likes (LIKED on both
     * sides) that have at least one history entry.
     */
    fun charactersWithHistory(): List<Character> {
        return characterDao.getActiveCharacters().filter {
            val isHistoryEmpty = chatHistoryDao.getChatHistory(it.id).isEmpty()
            it.likedStateFromUser == LikedState.LIKED
                    && it.likedStateFromCharacter == LikedState.LIKED && !isHistoryEmpty
        }.map { it.toCharacter() }
    }

    /**
     * For an existing id, only the listed content fields are passed to the DAO, so like states,
     * online data and level in the row are not sent. Note that greatings is passed as
     * firstMessage. Unknown ids are inserted whole.
     */
    private suspend fun insertAndUpdateDB(character: CharacterEntity) {
        withContext(Dispatchers.IO) {
            if (characterDao.existsById(character.id)) {
                characterDao.insertCharacterDetails(
                    id = character.id,
                    name = character.name,
                    age = character.age,
                    gender = character.gender,
                    role = character.role,
                    avatarUrl = character.avatarUrl,
                    description = character.description,
                    baseGalleryUrl = character.baseGalleryUrl,
                    interests = character.interests,
                    prompt1 = character.prompt1,
                    prompt2 = character.prompt2,
                    prompt3 = character.prompt3,
                    status = character.status,
                    firstMessage = character.greatings,
                    priority = character.priority
                )

            } else {
                characterDao.insert(character)
                Log.d(
                    "search_pair",
                    "DB Insert new character ${character.name} with liked state ${character.likedStateFromCharacter}"
                )
            }
        }
    }

    /**
     * Strictly greater than the offline time. For example, with offlineTime 60000 and
     * lastSeenOnline 100000 ms ago, 100000 > 60000 gives true. With exactly 60000 ms elapsed, it
     * gives false.
     */
    private fun isEnoughTimePassedToBeOnline(character: CharacterEntity): Boolean {
        val offlineTimeMillis = RemoteConfigManager.offlineTime()
        val currentTimeMillis = System.currentTimeMillis()

        val lastSeen = character.lastSeenOnline

        val timeDifference = currentTimeMillis - lastSeen
        return timeDifference > offlineTimeMillis
    }

    /**
     * Runs deleteNotRatedAndDisliked first and then upserts each server entry in order. Rows kept
     * by the delete but absent from the server list stay in the table.
     */
    private suspend fun updateCharactersBd(listFromServer: List<CharacterEntity>) {
        characterDao.deleteNotRatedAndDisliked()
        listFromServer.forEach { chData ->
            insertAndUpdateDB(chData)
        }
    }

    /**
     * Sends only the id and counter to updateLevel rather than rewriting the whole row.
     */
    override suspend fun changeNumberOfMakeOnlineTimes(character: Character) {
        withContext(Dispatchers.IO) {
            characterDao.updateLevel(
                characterId = character.id,
                numberOfMakesOnline = character.numberOfMakeOnlineTimes
            )
        }
    }

    /**
     * Flips isOnline on the given snapshot and writes the whole entity back. Any change made to
     * the row after this snapshot was read is overwritten.
     */
    override suspend fun changeOnlineStatus(character: Character) {
        val chr = character.copy(isOnline = !character.isOnline)
        withContext(Dispatchers.IO) {
            characterDao.insert(chr.toEntity())
        }
    }

    override suspend fun deleteCharacters() {
        withContext(Dispatchers.IO) {
            characterDao.deleteAll()
        }
    }

    override suspend fun getAllOfflineCharacters(): List<Character> {
        return withContext(Dispatchers.IO) {
            characterDao.getAllCharacters().map { it.toCharacter() }
        }
    }

    override suspend fun getCharacterById(id: Int): Character? {
        return withContext(Dispatchers.IO) {
            val entity = characterDao.findById(id)
            entity?.toCharacter()
        }
    }

    /**
     * Returns the DAO flow directly with no dispatcher switch.
     */
    override suspend fun getCharacterExpFlow(characterId: Int): Flow<Int?> {
        return characterDao.getCharacterExpFlow(characterId)
    }

    /**
     * withContext covers only building the flow; collection runs in the collector's context.
     * filterNotNull means a missing or deleted row simply produces no emission.
     */
    override suspend fun getCharacterFlow(characterId: Int): Flow<Character> {
        return withContext(Dispatchers.IO) {
            characterDao.observeById(characterId).filterNotNull().map { it.toCharacter() }
        }
    }

    /**
     * Picks the active character with the smallest priority value. Ties keep the DAO order,
     * because sortedBy is stable.
     */
    override fun getFirstCharacter(): Character? {
        val sortedCharacters = characterDao.getActiveCharacters().sortedBy { it.priority }

        if (sortedCharacters.isEmpty()) {
            return null // Return null if the list is empty
        }

        return sortedCharacters.first().toCharacter()
    }

    /**
     * combine waits until both flows have emitted once, then recomputes on every emission from
     * either. The value mapped from the chat flow is discarded, so each chat change runs
     * charactersWithHistory twice.
     */
    override suspend fun getFlowMatchesCharactersWithChat(): Flow<List<Character>> {
        val unreadCountRequest = chatHistoryDao.observeAll()
        return combine(
            unreadCountRequest.map { charactersWithHistory() },
             characterDao.observeAllCharacters()
         ){ _, _ ->
            charactersWithHistory()
        }
    }

    /**
     * Runs a chat-history query per matched character on every emission and keeps those with no
     * history.
     */
    override suspend fun getFlowMatchesCharactersWithoutChat(): Flow<List<Character>> {
        return characterDao.getMatchedCharacterFlow()
            .map { list ->
                list.filter { chatHistoryDao.getChatHistory(it.id).isEmpty() }.map { it.toCharacter() }
            }
    }

    /**
     * Drops "hidden" rows and then filters by the user's interested gender; with no stored user,
     * every gender passes. For example, 3 UNKNOWN and 2 DISLIKED rows return the 3; 0 UNKNOWN and
     * 2 DISLIKED return the 2. Rows in any other liked state are never returned.
     */
    override suspend fun getListOfCharactersToShow(): List<Character> {
        val all = withContext(Dispatchers.IO) {
            characterDao.getActiveCharacters().filter {
                it.status != "hidden"
            }
        }
        Log.d("search_pair", "all.size = ${all.size}")

        val userInterestedGender = if (userRepository.checkUserBD().isEmpty()) {
            Gender.OTHER
        } else {
            userRepository.getUser().interestedGender
        }

        val filteredCharacters = when (userInterestedGender) {
            Gender.MALE -> all.filter { it.gender == Gender.MALE }
            Gender.FEMALE -> all.filter { it.gender == Gender.FEMALE }
            Gender.OTHER -> all
        }

        val unknownList = filteredCharacters
            .filter { it.likedStateFromUser == LikedState.UNKNOWN }.map { it.toCharacter() }

        val dislikedList = filteredCharacters
            .filter { it.likedStateFromUser == LikedState.DISLIKED }.map { it.toCharacter() }

        Log.d("search_pair", "DB unknown ${unknownList.size}")

        // Unknown characters come first. When none is left, the disliked list is returned, and if
        // that is empty, nothing is returned.
        if (unknownList.isNotEmpty()) {
            return unknownList
        }
        Log.d("search_pair", "DB disliked ${dislikedList.size}")

        if (dislikedList.isNotEmpty()) {
            return dislikedList
        }

        return emptyList()
    }

    /**
     * Exposes matchFlow read-only, so only this repository can emit.
     */
    override fun getMatchFlow(): SharedFlow<Character> {
        return matchFlow.asSharedFlow()
    }

    /**
     * Keeps mutual matches. For offline ones, isOnline is recomputed from lastSeenOnline in the
     * returned copies only; nothing is written to the database.
     */
    override suspend fun getMatchesCharacters(): List<Character> {
        val chrDAO = withContext(Dispatchers.IO) { characterDao.getAll() }

        if (chrDAO.isEmpty()) {
            return emptyList()
        }
        return chrDAO.filter {
            it.characterEntity.likedStateFromUser == LikedState.LIKED &&
                    it.characterEntity.likedStateFromCharacter == LikedState.LIKED
        }.map {
            if (!it.characterEntity.isOnline) {
                it.characterEntity.copy(isOnline = isEnoughTimePassedToBeOnline(it.characterEntity))
            } else {
                it.characterEntity
            }
        }.map { it.toCharacter() }
    }

    override suspend fun isAllCharactersEmpty(): Boolean {
        return characterDao.getActiveCharacters().isEmpty()
    }

    /**
     * A missing id is ignored; otherwise only likedStateFromUser changes before the full row is
     * rewritten.
     */
    override suspend fun notifyDisliked(character: Character) {
        withContext(Dispatchers.IO) {
            val ch = characterDao.findById(character.id)

            ch?.let {
                val updated = ch.copy(likedStateFromUser = LikedState.DISLIKED)
                characterDao.insert(updated)
            }
        }
    }

    /**
     * Generator profiles never touch the database: the match is emitted and the method returns.
     * For stored characters, a missing row means nothing happens, not even an emit.
     */
    override suspend fun notifyLiked(character: Character) {
        Log.d("search_pair", "Notify liked")

        if (character.profileType == Character.ProfileType.GENERATOR) {
            matchFlow.emit(character)
            return
        }

        withContext(Dispatchers.IO) {
            val ch = characterDao.findById(character.id)
            ch?.let {
                val updated = ch.copy(
                    likedStateFromUser = LikedState.LIKED,
                    lastSeenOnline = System.currentTimeMillis()
                )

                // The match test reads the stored row's character-side state, and the emit comes
                // before the insert below. Subscribers are therefore notified before the LIKED
                // state is saved.
                if (updated.likedStateFromCharacter == LikedState.LIKED) {
                    Log.d("search_pair", "Notify liked, from char is liked, emit")
                    matchFlow.emit(character)
                }
                // Unlike the check above, this one reads the state on the passed-in character, not
                // the stored row.
                if (character.likedStateFromCharacter == LikedState.LIKED && !character.isGenerated)
                    restoreDataHelper.addCharacter(character)

                characterDao.insert(updated)
            }
        }
    }

    /**
     * The !! throws NullPointerException for an unknown id, and the catch turns that into null.
     * This gives the same result as getCharacterById.
     */
    override suspend fun tryToGetCharacterById(id: Int): Character? {
        return try {
            withContext(Dispatchers.IO) {
                characterDao.findById(id)!!.toCharacter()
            }
        } catch (ex: NullPointerException) {
            null
        }
    }

    /**
     * Overwrites the row with the full entity converted from the domain object.
     */
    override suspend fun updateCharacter(character: Character) {
        withContext(Dispatchers.IO) {
            characterDao.insert(character.toEntity())
        }
    }

    /**
     * Only characters whose isGenerated is false are sent to restoreDataHelper; all others are
     * skipped.
     */
    override fun updateCharacterExpInFireSore(character: Character) {
        if (character.isGenerated == false) {
            restoreDataHelper.updateCharacterExp(character)
        }
    }

    override suspend fun updateCharactersFromServer(onDataUpdated: () -> Unit) {
        isLoading = true
        withContext(Dispatchers.IO) {
            try {
                // For example, a stored "3" against remote version 4 compares with "4" and syncs.
                // A stored "4" skips the sync, but the callback and the preload below still run.
                if (sharedPrefsRepository.femaleCharacterJsonVersion != RemoteConfigManager.femaleCollectionsVersion()
                        .toString()
                ) {
                    addcharactersToDB()
                }
            } finally {
                // Cleared before the image preload, also when the sync fails, so waitUntilLoaded
                // callers resume as soon as the database is updated. onDataUpdated runs on the IO
                // dispatcher.
                isLoading = false
            }
            // Reached only if the sync didn't throw. An exception propagates after the finally
            // block and skips both the callback and the preload.
            onDataUpdated()

            // Preloads avatars for the first five characters to show, ordered by ascending
            // priority.
            getListOfCharactersToShow()
                .sortedBy { it.priority }
                .take(5)
                .forEach { character ->
                    preloadImages(context, character.avatarUrl)
                }
        }
    }

    override suspend fun updateNotificationStatus(targetStatus: String, newStatus: String) {
        withContext(Dispatchers.IO) {
            characterDao.updateNotificationStatus(targetStatus, newStatus)
        }
    }

    override suspend fun waitUntilLoaded() {
        Log.d("search_pair", "waitUntilLoaded...")
        // Delays only while isLoading is true, so the wait is capped at about 10 s (100 × 100 ms)
        // and returns even if loading continues. Once the flag clears, the remaining iterations
        // finish at once. A call made before the sync sets the flag returns immediately.
        for (i in 1..100){
            if (isLoading) {
                delay(100)
                Log.d("search_pair", "waitUntilLoaded... delay(100L)")
            }
        }
    }
}
