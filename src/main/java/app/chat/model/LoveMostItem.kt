/*
 * A selectable title whose value equality covers both title and selected, so the same title
 * selected and unselected counts as two different items.
 */
package app.chat.model

class LoveMostItem(val title: String) {
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoveMostItem) return false

        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String = "LoveMost(title=$title, selected=$selected)"
}
