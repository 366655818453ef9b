/*
 * Holds two integers and a mutable isSelected flag, and all three feed equals and hashCode.
 */
package app.chat.model

class WhoAreYouLookingItem(val imageRes: Int, val title: Int) {
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhoAreYouLookingItem) return false

        if (imageRes != other.imageRes) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Int.hashCode returns the value itself, so imageRes 2, title 3 and isSelected false give 2,
     * then 65, then 31 × 65 + 1237 = 3252.
     */
    override fun hashCode(): Int {
        var result = imageRes.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String = "ItemWhoAreYouLooking(imageRes=$imageRes, title=$title, isSelected=$isSelected)"
}
