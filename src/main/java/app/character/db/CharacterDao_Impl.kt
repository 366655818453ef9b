/*
 * Implements CharacterDao against the characters table. Reads go through performBlocking in
 * read-only mode without a transaction, and writes run in a transaction. Observing queries are
 * wrapped by createFlow on the characters table, so they re-run after any write to it. Most
 * queries are delegated to small callable classes that pick their statement by an integer kind,
 * and their untyped results are cast back here. Relation queries first gather character ids in a
 * LongSparseArray, then fill the lists with one IN query per related table.
 */
package app.character.db

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.chat.model.LikeStatus
import app.chat.model.Sex
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.entity.GalleryEntity
import com.garrobex.aidate.data.db.CharacterWithChat
import com.garrobex.aidate.data.db.CharacterWithGallery
import com.garrobex.aidate.data.db.TypeConvertors
import kotlinx.coroutines.flow.Flow

/**
 * The characters DAO of AppDB, in the shape of Room's generated code: each query is one of the
 * SQL lambdas beside this file, run on a connection by performBlocking or createFlow.
 */
class CharacterDao_Impl(private val __db: RoomDatabase) : CharacterDao {
    /**
     * This DAO's own converter instance, separate from the one Koin shares.
     */
    @JvmField val typeConvertors = TypeConvertors()
    /** INSERT OR REPLACE: a new id is assigned when the entity's id is 0. */
    @JvmField val insertionAdapter = CharacterInsertOrReplaceAdapter(this)
    /** INSERT OR IGNORE: a row whose id is stored already stays as it is. */
    @JvmField val characterInsertionAdapter = CharacterInsertOrIgnoreAdapter(this)

    /**
     * Delegates to the companion so helper classes holding this DAO can parse too. It throws on
     * text that is not an exact enum name.
     */
    fun parseGender(value: String): Sex = Companion.parseGender(value)

    fun parseLikeStatus(value: String): LikeStatus = Companion.parseLikeStatus(value)

    /**
     * Stores the enum name, the exact text parseGender reads back. Renaming a Sex constant makes
     * rows already stored unreadable.
     */
    fun genderToString(value: Sex): String = value.name

    /**
     * Stores the enum name, which deleteNotRatedAndDisliked also matches as literal text.
     */
    fun likeStatusToString(value: LikeStatus): String = value.name

    /**
     * Emits again on every change to the characters table, emitting null while no row has this id.
     */
    override fun observeById(id: Int): Flow<CharacterEntity?> =
        createFlow(__db, false, arrayOf("characters")) { CharacterByIdQuery(id, this)(it) }

    /**
     * Same effect as deleteAll: every character row is removed.
     */
    override fun clearCharacters() = deleteAll()

    /**
     * COUNT(*) always yields a row, so the 0 fallback is only a guard.
     */
    override fun countCharacters(): Int =
        performBlocking(__db, true, false) { countRows(it) }

    override fun deleteAll() {
        // There is no WHERE clause, so the whole table is emptied. Gallery and chat_history rows
        // are not touched by this statement.
        performBlocking(__db, false, true) { it.prepare("DELETE FROM characters").use { s -> s.step() } }
    }

    override fun deleteById(id: Int) {
        // Kind 0 of CharacterDeleteQuery, run as a write in a transaction.
        performBlocking(__db, false, true, CharacterDeleteQuery(id, 0))
    }

    /**
     * The query class returns an untyped result, cast to Boolean here.
     */
    override fun existsById(id: Int): Boolean =
        performBlocking(__db, true, false, CharacterQueryAction(id, 0)) as Boolean

    /**
     * The same query kind (CharacterListLambda 0) as observeAllCharacters and the character part
     * of getAll.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActiveCharacters(): List<CharacterEntity> =
        performBlocking(__db, true, false, CharacterListLambda(0, this)) as List<CharacterEntity>

    /** The characters that are offline now (isOnline = 0). */
    @Suppress("UNCHECKED_CAST")
    override fun getAllCharacters(): List<CharacterEntity> =
        performBlocking(__db, true, false, CharactersByOnlineQuery(0, this)) as List<CharacterEntity>

    /**
     * Kind 1 reads characters and their chat rows, so it runs in a transaction to give one
     * consistent snapshot of both tables.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAllWithChats(): List<CharacterWithChat> =
        performBlocking(__db, false, true, CharacterListLambda(1, this)) as List<CharacterWithChat>

    /**
     * Runs in one transaction so the character list and the galleries read next come from the same
     * state of the database.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<CharacterWithGallery> = performBlocking(__db, false, true) { connection ->
        val characters = CharacterListLambda(0, this)(connection) as List<CharacterEntity>
        // Keyed by character id. Each id gets an empty list first, so a character with no photos
        // still maps to an empty gallery.
        val galleries = LongSparseArray<List<GalleryEntity>>()
        // Example: characters 3 and 7 give the map {3: [], 7: []}.
        characters.forEach { galleries.put(it.id.toLong(), ArrayList<GalleryEntity>()) }
        // One query with "IN (3,7)" appends every gallery row to its character's list.
        populateGalleries(connection, galleries)
        // checkNotNull cannot fail here, because every id read above was put into the map.
        characters.map { CharacterWithGallery(it, checkNotNull(galleries.get(it.id.toLong()))) }
    }

    override fun insertCharacter(character: CharacterEntity) {
        // INSERT OR REPLACE: an entity whose id is already stored overwrites that row.
        performBlocking(__db, false, true) { insertionAdapter.insert(it, character) }
    }

    override fun insertCharacterDetails(id: Int, name: String, age: Int, gender: Sex, role: String, avatarUrl: String, description: String, baseGalleryUrl: String, interests: String, prompt1: String, prompt2: String, prompt3: String, status: String, firstMessage: String, priority: Int) {
        // Arguments are positional and the order is unusual: the DAO sits third and the id comes
        // last. It must follow CharacterUpdateAction's constructor exactly.
        performBlocking(__db, false, true, CharacterUpdateAction(name, age, this, gender, role, avatarUrl, description, baseGalleryUrl, interests, prompt1, prompt2, prompt3, status, firstMessage, priority, id))
    }

    /**
     * Read-only lookup that returns null when no row has the id.
     */
    override fun findById(id: Int): CharacterEntity? =
        performBlocking(__db, true, false, CharacterByIdQuery(id, this))

    /**
     * Kind 0, re-run whenever the characters table changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeAllCharacters(): Flow<List<CharacterEntity>> =
        createFlow(__db, false, arrayOf("characters")) { CharacterListLambda(0, this)(it) as List<CharacterEntity> }

    /**
     * Re-counts the table after each change to the characters table.
     */
    override fun observeCharacterCount(): Flow<Int> =
        createFlow(__db, false, arrayOf("characters")) { countRows(it) }

    /**
     * Reads the character and its gallery together, so it runs in a transaction. The result is
     * null when the id is missing.
     */
    override fun findWithGalleryById(id: Int): CharacterWithGallery? =
        performBlocking(__db, false, true, CharacterWithGalleryQuery(id, 0, this)) as CharacterWithGallery?

    override fun updateCharacter(character: CharacterEntity) = insertCharacter(character)

    /**
     * The suspending variant of a write, run in a transaction without blocking the caller's
     * thread.
     */
    override suspend fun updateNameById(id: Int, name: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("UPDATE characters SET name = ? WHERE id = ?").use {
                // Placeholder 1 is the new name and placeholder 2 is the id, matching the order of
                // the SQL text.
                it.bindText(1, name)
                it.bindLong(2, id.toLong())
                // A step on an UPDATE produces no rows. If no row has the id, nothing changes and
                // no error is raised.
                it.step()
            }
        }
    }

    /**
     * The action takes the count first and the id second, the reverse of this method's parameters.
     */
    override fun updateLevel(characterId: Int, numberOfMakesOnline: Int) {
        performBlocking(__db, false, true, UpdateMakeOnlineTimesAction(numberOfMakesOnline, characterId))
    }

    /**
     * Wraps the single nullable result in a one-element list, so each emission has exactly one
     * element, which is null when the id is missing.
     */
    override fun findLiveById(id: Int): Flow<List<CharacterEntity?>> =
        createFlow(__db, false, arrayOf("characters")) { listOf(CharacterByIdQuery(id, this)(it)) }

    override fun insertIfEmpty(character: CharacterEntity) {
        // INSERT OR IGNORE: when the id is already stored, the existing row stays and the call
        // does nothing.
        performBlocking(__db, false, true) { characterInsertionAdapter.insert(it, character) }
    }

    override fun deleteNotRatedAndDisliked() {
        // Matches the stored enum names, so only characters marked LIKED are kept.
        performBlocking(__db, false, true) {
            it.prepare("DELETE FROM characters WHERE likedStateFromUser IN ('UNKNOWN', 'DISLIKED')").use { s -> s.step() }
        }
    }

    /**
     * Kind 1 of CharacterQueryAction, re-run after every change to the characters table.
     */
    override fun getCharacterExpFlow(characterId: Int): Flow<Int?> =
        createFlow(__db, false, arrayOf("characters")) { CharacterQueryAction(characterId, 1)(it) as Int }

    /**
     * Kind 2 of CharacterListLambda, observed on the characters table.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMatchedCharacterFlow(): Flow<List<CharacterEntity>> =
        createFlow(__db, false, arrayOf("characters")) { CharacterListLambda(2, this)(it) as List<CharacterEntity> }

    /**
     * Moves every row whose status equals targetStatus to newStatus.
     */
    override fun updateNotificationStatus(targetStatus: String, newStatus: String) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("UPDATE characters SET notificationStatus = ? WHERE notificationStatus = ?").use {
                // The new value binds to the first placeholder (SET) and the matched value to the
                // second (WHERE). Swapping them would reverse the update.
                it.bindText(1, newStatus)
                it.bindText(2, targetStatus)
                it.step()
            }
        }
    }

    /**
     * Shared by countCharacters and observeCharacterCount.
     */
    private fun countRows(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM characters").use { if (it.step()) it.getLong(0).toInt() else 0 }

    /** Fills each character id's list with its gallery rows. */
    fun populateGalleries(connection: SQLiteConnection, map: LongSparseArray<out List<GalleryEntity>>) {
        // With no ids there is nothing to fill, so no query runs.
        if (map.isEmpty()) return
        // Ids are joined as plain numbers, for example "3,7", and written into the SQL text rather
        // than bound.
        val keys = (0 until map.size()).joinToString(",") { map.keyAt(it).toString() }
        connection.prepare("SELECT * FROM gallery WHERE characterId IN ($keys)").use { stmt ->
            while (stmt.step()) {
                // The safe cast drops a row silently if its character's list is not mutable. The
                // ArrayLists built in getAll always accept it.
                val item = readGalleryEntity(stmt)
                (map.get(item.characterId.toLong()) as? MutableList<GalleryEntity>)?.add(item)
            }
        }
    }

    /** Fills each character id's list with its chat_history rows. */
    fun populateChatHistory(connection: SQLiteConnection, map: LongSparseArray<MutableList<ChatHistoryItemDbo>>) {
        // Returns without querying when no character ids were collected.
        if (map.isEmpty()) return
        val keys = (0 until map.size()).joinToString(",") { map.keyAt(it).toString() }
        connection.prepare("SELECT * FROM chat_history WHERE characterId IN ($keys)").use { stmt ->
            while (stmt.step()) {
                val item = readChatHistoryItem(stmt)
                // A row whose character id has no list in the map is skipped.
                map.get(item.characterId.toLong())?.add(item)
            }
        }
    }

    /**
     * The parsers live here so UserDao_Impl can reuse parseGender without holding a DAO instance.
     */
    companion object {
        /** Only the exact enum names read back; anything else throws IllegalArgumentException. */
        fun parseGender(value: String): Sex = when (value) {
            "MALE" -> Sex.MALE
            "FEMALE" -> Sex.FEMALE
            "OTHER" -> Sex.OTHER
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        /**
         * Same rule as parseGender: only LIKED, DISLIKED and UNKNOWN read back, and any other text
         * throws IllegalArgumentException.
         */
        fun parseLikeStatus(value: String): LikeStatus = when (value) {
            "LIKED" -> LikeStatus.LIKED
            "DISLIKED" -> LikeStatus.DISLIKED
            "UNKNOWN" -> LikeStatus.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }
}
