/*
 * Lets DiffUtil match achievements by equals, then treat matched pairs as unchanged whenever their
 * isReceived flags agree.
 */
package com.garrobex.aidate.presentation.adapters.diff_callback

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.domain.enteties.Achievements

object AchievementDiffCallback : DiffUtil.ItemCallback<Achievements>() {
    override fun areItemsTheSame(oldItem: Achievements, newItem: Achievements): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Achievements, newItem: Achievements): Boolean {
        return oldItem.isReceived == newItem.isReceived
    }
}
