/*
 * Shows each achievement as a card with its title, description, progress bar, level and reward
 * count, based on the achievement's current level. The adapter is a ListAdapter, so it receives
 * lists and diffs them with AchievementDiffCallback. For each row, bind first works out the
 * current goal and reward from the per-level lists. It then picks texts and backgrounds and
 * switches between the completed layout and the in-progress layout. The reward button passes the
 * item and its bound position to rewardClickListener and then asks for that row to be redrawn.
 */
package com.garrobex.aidate.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.data.utils.getAchieveDesc
import com.garrobex.aidate.data.utils.getAchieveImages
import com.garrobex.aidate.data.utils.getAchieveTitle
import com.garrobex.aidate.databinding.ItemAchievementBinding
import com.garrobex.aidate.domain.enteties.Achievements
import com.garrobex.aidate.presentation.adapters.diff_callback.AchievementDiffCallback

class AchievementAdapter : ListAdapter<Achievements, AchievementAdapter.AchievementViewHolder>(AchievementDiffCallback) {

    /**
     * Set by the owner of the adapter; a tap on the reward button does nothing while this is null.
     */
    var rewardClickListener: ((Achievements, Int) -> Unit)? = null

    inner class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemAchievementBinding.bind(itemView)

        fun bind(item: Achievements, position: Int) {
            with(binding) {
                // Goal of the current level; the last one once every level is passed
                val mountResult = if (item.goals.size == 1) {
                    item.goals.first().toInt()
                } else if (item.currentLevel > item.maxLevel) {
                    item.goals.last().toInt()
                } else {
                    // Levels are 1-based. With goals [10, 50, 100] and currentLevel 2 this picks
                    // 50. A single-goal list always gives its only goal, whatever the level.
                    item.goals[item.currentLevel - 1].toInt()
                }

                // Uses the same level rule as the goal. With rewardCounts [5, 10, 20], level 2
                // gives 10, and a level above maxLevel gives 20.
                val rewardCount = if (item.rewardCounts.size == 1) {
                    item.rewardCounts.first().toInt()
                } else if (item.currentLevel > item.maxLevel) {
                    item.rewardCounts.last().toInt()
                } else {
                    item.rewardCounts[item.currentLevel - 1].toInt()
                }

                // If the id-based lookup throws, the title stored on the item is shown instead.
                achieveTitle.text =  try {
                    root.context.getAchieveTitle(item.id)
                } catch (e: Exception) { item.title }
                achieveDescription.text =  try {
                    // The "%d" placeholder in the localized description is filled with the current
                    // goal, so a goal of 50 reads as "50".
                    root.context.getAchieveDesc(item.id).replace("%d", mountResult.toString())
                } catch (e: Exception) { item.description }

                progressBarAchieve.max = mountResult
                progressBarAchieve.progress = item.currentResult
                imageAchieve.setImageDrawable(ContextCompat.getDrawable(root.context, getAchieveImages(item.id)))
                // Order matters here: a received item gets the received background even when it is
                // also completed.
                achieveLayout.background = ContextCompat.getDrawable(root.context, when {
                    item.isReceived -> R.drawable.achieve_receive_bg
                    item.isCompleted -> R.drawable.achieve_completed_bg
                    else -> R.drawable.achieve_bg
                })
                // A completed card shows a full bar count such as 100/100 and hides the level,
                // reward and button.
                if (item.isCompleted) {
                    achieveProgressCount.text = root.context.getString(R.string.count_progress_achive, mountResult, mountResult)
                    achieveRewardCount.isGone = true
                    achievementLevel.isGone = true
                    achieveRewardBtn.isGone = true
                    imageAchieveCompleted.isVisible = true
                } else {
                    achieveRewardCount.isVisible = true
                    achievementLevel.isVisible = true
                    achieveRewardBtn.isVisible = true
                    imageAchieveCompleted.isGone = true
                    achieveProgressCount.text = root.context.getString(R.string.count_progress_achive, item.currentResult, mountResult)
                    achieveRewardCount.text = rewardCount.toString()
                    achievementLevel.text = item.currentLevel.toString()
                    // The button can only be pressed when isReceived is true.
                    achieveRewardBtn.isEnabled = item.isReceived
                    achieveRewardBtn.setOnClickListener {
                        rewardClickListener?.invoke(item, position)
                        // Rebinds this row so any state changed by the listener shows at once.
                        notifyItemChanged(position)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_achievement, parent, false)
        return AchievementViewHolder(view)
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
}
