package app.matches2

import app.chat.model.MatchedCharacter

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil Callback for comparing message preview items.
 * Contents are compared by message text and the character's online state.
 */
object PreviewDiffCallback : DiffUtil.ItemCallback<MatchedCharacter>() {

    /**
     * Whole-object equality decides identity, so any field change makes an item count as
     * different.
     */
    override fun areItemsTheSame(oldItem: MatchedCharacter, newItem:MatchedCharacter): Boolean {
        // Items are the same if they are equal
        return oldItem == newItem
    }

    /**
     * Only message text and online state count here. A change to name or avatar alone triggers no
     * rebind.
     */
    override fun areContentsTheSame(oldItem: MatchedCharacter, newItem: MatchedCharacter): Boolean {
        // Compare actual content values, not object references
        return oldItem.message == newItem.message &&
               oldItem.character.isOnline == newItem.character.isOnline
    }
}
