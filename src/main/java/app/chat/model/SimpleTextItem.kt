/*
 * A named option with a mutable isSelected flag; name and isSelected both drive equals and
 * hashCode, so selecting an item changes its equality with an otherwise identical item.
 */
package app.chat.model

class SimpleTextItem(val name: String) {
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTextItem) return false

        if (name != other.name) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String = "ItemSimpleText(name=$name, isSelected=$isSelected)"
}
