/*
 * Casts each incoming value to CharacterEntity and emits its toCharacter() result downstream. A
 * value of any other type fails with ClassCastException.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.data.db.entities.CharacterEntity
import com.garrobex.aidate.data.mappers.toCharacter
import com.garrobex.aidate.domain.enteties.Character
import kotlinx.coroutines.flow.FlowCollector

internal class CharacterEntityMapCollector<T>(private val downstream: FlowCollector<Character>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as CharacterEntity).toCharacter())
    }
}
