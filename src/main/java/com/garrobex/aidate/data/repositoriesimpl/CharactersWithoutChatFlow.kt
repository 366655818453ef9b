/*
 * Wraps a flow of entity lists so that each collection passes the source through
 * CharactersWithoutChatCollector. The result keeps only characters without chat history, and the
 * repository is handed on for DAO access.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.data.db.entities.CharacterEntity
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CharactersWithoutChatFlow
    (
    private val source: Flow<List<CharacterEntity>>,
    private val repository: CharacterRepositoryImpl,
) : Flow<List<Character>> {
    override suspend fun collect(collector: FlowCollector<List<Character>>) {
        source.collect(CharactersWithoutChatCollector(collector, repository))
    }
}
