package app.matches2

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.MatchesItem

/**
 * DiffUtil Callback for comparing match items.
 * Contents are compared by message text and the character's online state.
 */
object MatchItemDiffCallback : DiffUtil.ItemCallback<MatchesItem>() {

    /**
     * Whole-item equality decides identity, so areContentsTheSame below is consulted only for
     * items that are already equal.
     */
    override fun areItemsTheSame(oldItem: MatchesItem, newItem: MatchesItem): Boolean {
        // Items are the same if they are equal
        return oldItem == newItem
    }

    /**
     * Safe calls let two items without matchesCharacter, such as action cards, compare equal
     * because both sides are null.
     */
    override fun areContentsTheSame(oldItem: MatchesItem, newItem: MatchesItem): Boolean {
        // Compare actual content values, not object references
        return oldItem.matchesCharacter?.message == newItem.matchesCharacter?.message &&
               oldItem.matchesCharacter?.character?.isOnline == newItem.matchesCharacter?.character?.isOnline
    }
}
