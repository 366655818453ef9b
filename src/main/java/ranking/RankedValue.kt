package ranking

/** An item ranked by a number (SortComparator's mode 1 orders by it, lowest first). */
interface RankedValue {
    val value: Int
}
