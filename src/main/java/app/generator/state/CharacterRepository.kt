/*
 * Declares the character store's contract. It has one-shot suspend reads and writes, plus flows
 * for the character list, one character's rows and the search state.
 */
package app.generator.state

import app.entity.CharacterEntity
import app.repository.SearchState
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** The characters: stored, fetched and observed (app.repository.CharacterRepositoryImpl). */
interface CharacterRepository {
    /**
     * Because this is a SharedFlow, a collector that starts late sees only what the flow replays,
     * not every earlier like.
     */
    fun getLikedEvents(): SharedFlow<Character>
    suspend fun waitUntilLoaded()
    suspend fun initialize(block: () -> Unit)
    suspend fun getCharacterById(id: Int): Character?
    fun getCharacterFlow(id: Int): Flow<List<CharacterEntity?>>
    suspend fun getGalleryCharacters(): List<Character>
    suspend fun deleteCharacter(character: Character)
    suspend fun updateCharacterState(character: Character)
    fun hasNoCharacters(): Boolean
    suspend fun getCharactersForDisplay(): List<Character>
    /**
     * This also gives CharacterEntity rows rather than the domain Character that the other list
     * reads return.
     */
    suspend fun fetchRemoteCharacters(): List<CharacterEntity>
    suspend fun refreshCharacters()
    suspend fun notifyLiked(character: Character)
    suspend fun notifyDisliked(character: Character)
    suspend fun updateCharacterStatus(character: Character)
    fun observeCharacters(): Flow<List<Character>>
    fun observeSearchState(): Flow<SearchState>
    /**
     * This getter does not suspend and may give null; setCharacter is its non-suspending
     * counterpart.
     */
    fun getCharacter(): Character?
    suspend fun saveCharacter(character: Character)
    fun setCharacter(character: Character)
}
