/*
 * For every emitted entity list, asks the repository's chatHistoryDao for each entity's history
 * and drops entities that have any. It then maps the rest to domain characters and emits that
 * list.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.data.db.entities.CharacterEntity
import com.garrobex.aidate.data.mappers.toCharacter
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.FlowCollector

internal class CharactersWithoutChatCollector<T>(private val downstream: FlowCollector<List<Character>>, private val repository: CharacterRepositoryImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List itself is checked by this cast. The elements are checked when read, where
        // a wrong element type fails.
        @Suppress("UNCHECKED_CAST")
        val characters = (value as List<CharacterEntity>)
            // Keeps only characters that have no chat history yet
            .filter { entity ->
                val history = repository.chatHistoryDao.getChatHistory(entity.id)
                // A null history and an empty one both count as having no chat.
                history == null || history.isEmpty()
            }
            .map { it.toCharacter() }
        downstream.emit(characters)
    }
}
