/*
 * Holds a title and a mutable selected flag; equals and hashCode both use the two, so toggling
 * selected changes the item's equality and hash.
 */
package app.chat.model

class GoalItem(val title: String) {
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoalItem) return false

        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String = "SelectGoal(title=$title, selected=$selected)"
}
