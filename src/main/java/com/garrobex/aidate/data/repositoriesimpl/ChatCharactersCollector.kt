/*
 * Treats the emitted value only as a trigger and ignores its content. Every emission reloads
 * charactersWithHistory() from the repository and emits that list.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.FlowCollector

internal class ChatCharactersCollector<T>(
    private val downstream: FlowCollector<List<Character>>,
    private val repository: CharacterRepositoryImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = repository.charactersWithHistory()
        downstream.emit(list)
    }
}
