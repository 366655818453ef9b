package app.character.db

import app.chat.model.Sex
import app.entity.CharacterEntity
import com.garrobex.aidate.data.db.CharacterWithChat
import com.garrobex.aidate.data.db.CharacterWithGallery

interface CharacterDao {
    fun observeById(id: Int): J0.g_2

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
     * Many parameters share the type String, so argument order must follow this list exactly. A
     * swap still compiles.
     */
    fun insertCharacterDetails(photoId: Int, name: String, age: Int, gender: Sex, interests: String, hairstyle: String, eyeColor: String, clothes: String, personality: String, favoriteSong: String, hobbies: String, cityOfResidence: String, status: String, sexualOrientation: String, level: Int)

    fun findById(id: Int): CharacterEntity?

    fun observeAllCharacters(): J0.g_2

    fun observeCharacterCount(): J0.g_2

    fun findWithGalleryById(id: Int): CharacterWithGallery?

    fun updateCharacter(character: CharacterEntity)

    /**
     * The only suspend member, so callers must run it inside a coroutine.
     */
    suspend fun updateNameById(id: Int, name: String)

    fun updateLevel(id: Int, currentLevel: Int)
}
