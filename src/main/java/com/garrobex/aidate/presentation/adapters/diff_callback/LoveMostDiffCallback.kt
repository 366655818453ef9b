/*
 * Uses title as identity, so two items with the same title count as one item; equals then decides
 * whether a matched item is redrawn.
 */
package com.garrobex.aidate.presentation.adapters.diff_callback

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.LoveMostItem

object LoveMostDiffCallback : DiffUtil.ItemCallback<LoveMostItem>() {
    override fun areItemsTheSame(oldItem: LoveMostItem, newItem: LoveMostItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: LoveMostItem, newItem: LoveMostItem): Boolean =
        oldItem == newItem
}
