/*
 * Binds a list of daily tasks into rows that show an icon, a localized title and a progress bar,
 * plus either a reward count with a claim button or a completed mark. As a ListAdapter, it diffs
 * each newly submitted list through DailyTasksDiffCallback. bind works out every part of a row's
 * look from the item's id, isReceived, isCompleted, goal and currentResult. Reward taps go to
 * rewardClickListener, which the owner sets after construction, and the tapped row is then
 * rebound.
 */
package com.garrobex.aidate.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.data.utils.getDailyTaskEasyTitle
import com.garrobex.aidate.data.utils.getDailyTaskHardTitle
import com.garrobex.aidate.data.utils.getDailyTaskImages
import com.garrobex.aidate.databinding.ItemDailyTaskBinding
import com.garrobex.aidate.domain.enteties.DailyTasks
import com.garrobex.aidate.presentation.adapters.diff_callback.DailyTasksDiffCallback

class DailyTasksAdapter(
    private val isUserSubscribed: Boolean
) : ListAdapter<DailyTasks, DailyTasksAdapter.DailyTasksViewHolder>(DailyTasksDiffCallback) {

    inner class DailyTasksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemDailyTaskBinding.bind(itemView)
        fun bind(item: DailyTasks, position: Int) {
            binding.apply {
                imageDailyTask.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        getDailyTaskImages(item.id)
                    )
                )

                // isReceived is checked before isCompleted, so a task that is both received and
                // completed gets the receive background.
                val bgLayout = if (item.isReceived) {
                    R.drawable.achieve_receive_bg
                } else if (item.isCompleted) {
                    R.drawable.achieve_completed_bg
                } else {
                    R.drawable.achieve_bg
                }
                // Ids above 100 take the easy title and all others the hard title, so id 150 reads
                // the easy title and id 100 the hard one. Any exception from either lookup falls
                // back to the item's own title.
                val taskName = try {
                    if (item.id > 100) {
                        binding.root.context.getDailyTaskEasyTitle(item.id)
                    } else {
                        binding.root.context.getDailyTaskHardTitle(item.id)
                    }
                } catch (e: Exception) {
                    item.title
                }

                // Titles may hold a "%d" placeholder for the goal; with goal 10, a title such as
                // "Send %d messages" becomes "Send 10 messages".
                dailyTaskTitle.text = taskName.replace("%d", item.goal.toString())
                dailyTaskLayout.background =
                    ContextCompat.getDrawable(root.context, bgLayout)

                // The bar is scaled to the goal, so currentResult 3 with goal 10 fills three
                // tenths of it.
                progressBarDailyTask.apply {
                    max = item.goal
                    progress = item.currentResult
                }
                // A completed task shows goal/goal as its progress text whatever currentResult
                // holds, and hides the reward widgets behind the completed mark.
                if (item.isCompleted) {
                    dailyTaskProgressCount.text =
                        root.context.getString(R.string.count_progress_achive, item.goal, item.goal)
                    dailyTaskRewardCount.visibility = View.GONE
                    dailyTaskRewardBtn.visibility = View.GONE
                    imageDailyTaskCompleted.visibility = View.VISIBLE
                } else {
                    dailyTaskRewardCount.visibility = View.VISIBLE
                    dailyTaskRewardBtn.visibility = View.VISIBLE
                    imageDailyTaskCompleted.visibility = View.GONE
                    dailyTaskProgressCount.text = root.context.getString(
                        R.string.count_progress_achive,
                        item.currentResult,
                        item.goal
                    )
                    // Subscribers see twice the reward, so rewardCount 5 is shown as 10. Only the
                    // label changes; the item passed to the listener keeps its original
                    // rewardCount.
                    dailyTaskRewardCount.text = if (isUserSubscribed) {
                        (item.rewardCount * 2).toString()
                    } else {
                        item.rewardCount.toString()
                    }
                    dailyTaskRewardBtn.isEnabled = item.isReceived
                    // The listener gets the item and its current position, and then that same
                    // row is rebound.
                    dailyTaskRewardBtn.setOnClickListener {
                        // adapterPosition is read at tap time rather than the position passed to
                        // bind, because the row may have moved since it was bound. NO_POSITION
                        // means the row is on its way out, so the tap is ignored.
                        val currentPosition = adapterPosition
                        if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        rewardClickListener?.let {
                            it.invoke(item, currentPosition)
                        }
                        notifyItemChanged(currentPosition)
                    }
                }
            }
        }
    }

    /**
     * Nullable; while it is unset, taps still rebind the row but report nothing.
     */
    var rewardClickListener: ((DailyTasks, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyTasksViewHolder {
        return DailyTasksViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_daily_task, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DailyTasksViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }
}
