package com.garrobex.aidate.presentation.dialogs.daily_reward.adapters

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.domain.enteties.DailyReward

/** Rows of DailyRewardAdapter and DailyRewardPremiumAdapter: one per ladder day (id). */
object DailyRewardDiffCallback : DiffUtil.ItemCallback<DailyReward>() {
    override fun areItemsTheSame(oldItem: DailyReward, newItem: DailyReward) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DailyReward, newItem: DailyReward) = oldItem == newItem
}
