/*
 * Sorts ascending by Character.priority when sortMode is 0 and by RankedValue.value otherwise.
 * Items of the other type throw ClassCastException, and compareValues places null before any
 * non-null value.
 */
package app.pairing

import com.garrobex.aidate.domain.enteties.Character
import ranking.RankedValue
import java.util.Comparator

class SortComparator(private val sortMode: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        if (sortMode == 0) { // priority logic
            return compareValues((o1 as Character).priority, (o2 as Character).priority)
        } else {
            return compareValues((o1 as RankedValue).value, (o2 as RankedValue).value)
        }
    }
}
