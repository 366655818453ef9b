/*
 * Orders character entities by ascending priority. A null argument throws NullPointerException
 * through the non-null assertions.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.data.db.entities.CharacterEntity

internal class CharacterEntityPriorityComparator<T>() : Comparator<CharacterEntity> {
    override fun compare(
        a: CharacterEntity?,
        b: CharacterEntity?,
    ): Int = compareValues(a!!.priority, b!!.priority)
}
