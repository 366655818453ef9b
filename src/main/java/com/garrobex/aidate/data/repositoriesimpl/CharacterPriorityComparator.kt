/*
 * Orders domain characters by ascending priority. A null argument throws NullPointerException
 * through the assertions.
 */
package com.garrobex.aidate.data.repositoriesimpl

import com.garrobex.aidate.domain.enteties.Character

internal class CharacterPriorityComparator<T>() : Comparator<Character> {
    override fun compare(
        a: Character?,
        b: Character?,
    ): Int = compareValues(a!!.priority, b!!.priority)
}
