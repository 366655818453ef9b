/*
 * Turns a flow of Int into a flow of character lists. Every Int the source emits triggers a new
 * charactersWithHistory() query through ChatCharactersCollector.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatCharactersFlow(
    private val source: Flow<Int>,
    private val repository: CharacterRepositoryImpl,
) : Flow<List<Character>> {
    override suspend fun collect(collector: FlowCollector<List<Character>>) {
        source.collect(ChatCharactersCollector(collector, repository))
    }
}
