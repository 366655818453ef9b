/*
 * Adapts a flow of database character entities into a flow of domain characters. Each element is
 * converted through CharacterEntityMapCollector at the moment it is collected.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.data.db.entities.CharacterEntity
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CharacterEntityFlowMap(private val source: Flow<CharacterEntity>) : Flow<Character> {
    override suspend fun collect(collector: FlowCollector<Character>) {
        source.collect(CharacterEntityMapCollector(collector))
    }
}
