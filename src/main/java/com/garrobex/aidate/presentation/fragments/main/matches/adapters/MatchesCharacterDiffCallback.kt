/*
 * Tells DiffUtil how matches cards compare: identity by whole-item equality, contents by last
 * message and online state.
 */
package com.garrobex.aidate.presentation.fragments.main.matches.adapters

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.domain.enteties.MatchesItem

/** Diffs the matches cards the way app.matches2.MatchItemDiffCallback does: last message and online state. */
object MatchesCharacterDiffCallback : DiffUtil.ItemCallback<MatchesItem>() {
    override fun areItemsTheSame(oldItem: MatchesItem, newItem: MatchesItem): Boolean = oldItem == newItem

    /**
     * Null-safe: two items without matchesCharacter compare as equal contents.
     */
    override fun areContentsTheSame(oldItem: MatchesItem, newItem: MatchesItem): Boolean =
        oldItem.matchesCharacter?.message == newItem.matchesCharacter?.message &&
            oldItem.matchesCharacter?.character?.isOnline == newItem.matchesCharacter?.character?.isOnline
}
