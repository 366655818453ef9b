/*
 * Declares the operations on the character table: one-shot reads and writes, Flow-based observers
 * that emit again as the data changes, and updates keyed by character id. The abstract members are
 * left to an implementation. The members with bodies at the end are aliases that forward to one
 * abstract member, so a change to that member reaches every alias.
 */
package app.character.db

import app.chat.model.Sex
import app.entity.CharacterEntity
import com.garrobex.aidate.data.db.CharacterWithChat
import com.garrobex.aidate.data.db.CharacterWithGallery
import kotlinx.coroutines.flow.Flow

interface CharacterDao {
    fun observeById(id: Int): Flow<CharacterEntity?>

    fun clearCharacters()

    fun countCharacters(): Int

    fun deleteAll()

    fun deleteById(id: Int)

    fun existsById(id: Int): Boolean

    fun getActiveCharacters(): List<CharacterEntity>

    fun getAllCharacters(): List<CharacterEntity>

    fun getAllWithChats(): List<CharacterWithChat>

    fun getAll(): List<CharacterWithGallery>

    fun insertCharacter(character: CharacterEntity)

    /**
     * Takes each column value as a separate argument instead of a CharacterEntity, with gender as
     * Sex and priority as Int.
     */
    fun insertCharacterDetails(id: Int, name: String, age: Int, gender: Sex, role: String, avatarUrl: String, description: String, baseGalleryUrl: String, interests: String, prompt1: String, prompt2: String, prompt3: String, status: String, firstMessage: String, priority: Int)

    fun findById(id: Int): CharacterEntity?

    fun observeAllCharacters(): Flow<List<CharacterEntity>>

    fun observeCharacterCount(): Flow<Int>

    fun findWithGalleryById(id: Int): CharacterWithGallery?

    fun updateCharacter(character: CharacterEntity)

    /**
     * This is the only suspend member, so callers must invoke it from a coroutine.
     */
    suspend fun updateNameById(id: Int, name: String)

    fun updateLevel(characterId: Int, numberOfMakesOnline: Int)

    /**
     * Alias of findById; it returns null whenever findById does.
     */
    fun getCharacterById(id: Int): CharacterEntity? = findById(id)

    /**
     * Unlike findById, this emits a list whose elements may themselves be null.
     */
    fun findLiveById(id: Int): Flow<List<CharacterEntity?>>

    /** INSERT OR IGNORE: a stored row with this id stays. */
    fun insertIfEmpty(character: CharacterEntity)

    /** Drops the rows the user has not liked (likedStateFromUser UNKNOWN or DISLIKED). */
    fun deleteNotRatedAndDisliked()

    fun getCharacterExpFlow(characterId: Int): Flow<Int?>

    /** The characters liked on both sides. */
    fun getMatchedCharacterFlow(): Flow<List<CharacterEntity>>

    fun updateNotificationStatus(targetStatus: String, newStatus: String)

    /**
     * Alias of getAll, returning the same CharacterWithGallery list.
     */
    fun getCharactersWithGallery(): List<CharacterWithGallery> = getAll()

    fun observeCharacters(): Flow<List<CharacterEntity>> = observeAllCharacters()

    fun observeAll(): Flow<List<CharacterEntity>> = observeAllCharacters()

    fun insert(character: CharacterEntity) = insertCharacter(character)

    fun addCharacter(character: CharacterEntity) = insertCharacter(character)

    fun update(character: CharacterEntity) = updateCharacter(character)

    /**
     * Only the entity's id is used; the other fields of the passed entity play no part in the
     * delete.
     */
    fun delete(character: CharacterEntity) = deleteById(character.id)
}
