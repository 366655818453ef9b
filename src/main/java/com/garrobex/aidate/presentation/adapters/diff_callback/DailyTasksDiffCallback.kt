/*
 * Tells DiffUtil to match daily tasks by id and to treat a matched task as changed when equals
 * reports a difference, so the task is rebound in place rather than removed and reinserted.
 */
package com.garrobex.aidate.presentation.adapters.diff_callback

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.domain.enteties.DailyTasks

object DailyTasksDiffCallback : DiffUtil.ItemCallback<DailyTasks>() {
    override fun areItemsTheSame(oldItem: DailyTasks, newItem: DailyTasks): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DailyTasks, newItem: DailyTasks): Boolean = oldItem == newItem
}
