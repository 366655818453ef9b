/*
 * Declares storage and sync of Character records. It covers lookups by id, some nullable, and
 * flows of one character, its experience and the match lists. It also covers like and dislike
 * notifications, online-status changes, a server refresh with a callback, and a wait for loading
 * to finish.
 */
package com.garrobex.aidate.domain.repositories

import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface CharacterRepository {
    suspend fun changeNumberOfMakeOnlineTimes(character: Character)
    suspend fun changeOnlineStatus(character: Character)
    suspend fun deleteCharacters()
    suspend fun getAllOfflineCharacters(): List<Character>
    suspend fun getCharacterById(id: Int): Character?
    suspend fun getCharacterExpFlow(characterId: Int): Flow<Int?>
    suspend fun getCharacterFlow(characterId: Int): Flow<Character>
    /**
     * Unlike most lookups here it is not suspend, so it can be called outside a coroutine; the
     * result may be null.
     */
    fun getFirstCharacter(): Character?
    suspend fun getFlowMatchesCharactersWithChat(): Flow<List<Character>>
    suspend fun getFlowMatchesCharactersWithoutChat(): Flow<List<Character>>
    suspend fun getListOfCharactersToShow(): List<Character>
    /**
     * A SharedFlow obtained without suspending, unlike the other flow getters here, which are all
     * suspend.
     */
    fun getMatchFlow(): SharedFlow<Character>
    suspend fun getMatchesCharacters(): List<Character>
    suspend fun isAllCharactersEmpty(): Boolean
    suspend fun notifyDisliked(character: Character)
    suspend fun notifyLiked(character: Character)
    suspend fun tryToGetCharacterById(id: Int): Character?
    suspend fun updateCharacter(character: Character)
    fun updateCharacterExpInFireSore(character: Character)
    suspend fun updateCharactersFromServer(onDataUpdated: () -> Unit)
    suspend fun updateNotificationStatus(targetStatus: String, newStatus: String)
    suspend fun waitUntilLoaded()
}
