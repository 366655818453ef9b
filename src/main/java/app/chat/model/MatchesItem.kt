/*
 * A list entry that pairs a view type with an optional matched character and an optional click
 * callback. All three, including the callback object, take part in equals and hashCode, and a null
 * contributes 0 to the hash.
 */
package app.chat.model

class MatchesItem(val viewType: Int, val matchesCharacter: MatchedCharacter?, val onPerfectGirlClick: (() -> Any?)?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchesItem) return false

        if (viewType != other.viewType) return false
        if (matchesCharacter != other.matchesCharacter) return false
        if (onPerfectGirlClick != other.onPerfectGirlClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + (matchesCharacter?.hashCode() ?: 0)
        result = 31 * result + (onPerfectGirlClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MatchesItem(viewType=$viewType, matchesCharacter=$matchesCharacter, onPerfectGirlClick=$onPerfectGirlClick)"
}
