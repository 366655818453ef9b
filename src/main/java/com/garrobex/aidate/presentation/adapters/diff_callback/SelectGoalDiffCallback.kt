/*
 * Matches goal items by title and compares matched pairs with equals, which decides whether
 * DiffUtil rebinds them.
 */
package com.garrobex.aidate.presentation.adapters.diff_callback

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.GoalItem

object SelectGoalDiffCallback : DiffUtil.ItemCallback<GoalItem>() {
    override fun areItemsTheSame(oldItem: GoalItem, newItem: GoalItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: GoalItem, newItem: GoalItem): Boolean =
        oldItem == newItem
}
