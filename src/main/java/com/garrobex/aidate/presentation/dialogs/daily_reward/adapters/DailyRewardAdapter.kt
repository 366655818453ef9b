/*
 * Shows a row of daily reward cards, each drawn in one of three states picked from the item's
 * isToday and isRewarded flags: today's claimable reward, an already claimed day, or a locked day.
 * The inner view holder uses the adapter's subscription flag, animation and click callback, so
 * every row shares them. Tapping the claim button passes the item to the callback and logs an
 * analytics event.
 */
package com.garrobex.aidate.presentation.dialogs.daily_reward.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemDailyRewardBinding
import com.garrobex.aidate.domain.enteties.DailyReward
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.garrobex.aidate.utils.FirebaseEvents
import com.lvsmsmvh.infinitelibrary.InfiniteAnim

/**
 * isUserSubscribed makes every row show premiumCoinCount instead of coinCount. anim is the one
 * animation run on today's claim button, and clickListener receives the tapped item.
 */
class DailyRewardAdapter(
    val isUserSubscribed:Boolean,
    val anim:InfiniteAnim,
    val clickListener: (DailyReward) -> Unit
    ) : ListAdapter<DailyReward, DailyRewardAdapter.DailyRewardViewHolder>(
    DailyRewardDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyRewardViewHolder {
        return DailyRewardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_daily_reward, parent, false))
    }

    override fun onBindViewHolder(holder: DailyRewardViewHolder, position: Int) {
        holder.bind(getItem(position),position)
    }

    /**
     * Reads currentList, the list last handed to submitList, so getItem and getItemCount always
     * agree.
     */
    override fun getItem(position: Int): DailyReward {
        return currentList[position]
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Declared inner so bind can reach isUserSubscribed, anim and clickListener.
     */
    inner class DailyRewardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemDailyRewardBinding.bind(itemView)

        /**
         * Captured once at creation, before any bind tints the label, so a recycled holder that
         * showed a locked day can get its original colors back.
         */
        private val defaultDayTextColors = binding.dayCountDailyReward.textColors

        fun bind(item: DailyReward, position: Int) {

            // isToday is checked first, so an item with both flags true gets the today background,
            // but the isRewarded branch below still hides its label, coins and button.
            val drawable = when {
                item.isToday -> R.drawable.reward_today
                item.isRewarded -> R.drawable.daily_reward_claimed
                else -> R.drawable.reward_item_background_disabled
            }

            binding.dailyRewardBackground.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, drawable)
            )
            binding.dayCountDailyReward.text = binding.root.context.getString(R.string.day_count_reward, item.id)
            if (item.isToday) {
                anim.doDefaultAnimOn(binding.claimBtn)
            }
            // Both coin texts get the same number, so whichever layout is visible is correct; for
            // example, a subscriber sees premiumCoinCount.
            binding.coinText.text = if (isUserSubscribed) item.premiumCoinCount.toString() else item.coinCount.toString()
            binding.coinTextDisable.text = if (isUserSubscribed) item.premiumCoinCount.toString() else item.coinCount.toString()
            // Claimed rows hide both coin layouts, the day label and the claim button, leaving
            // only the claimed background.
            if (item.isRewarded) {
                binding.countCoinLayout.visibility = View.GONE
                binding.countCoinLayoutDisable.visibility = View.GONE
                binding.dayCountDailyReward.visibility = View.GONE
                binding.claimBtn.visibility = View.GONE
            } else {
                // Every branch sets each visibility explicitly, because a recycled view may arrive
                // with the values from a row in a different state.
                binding.dayCountDailyReward.visibility = View.VISIBLE
                // Locked days show the disabled coin layout with the disabled day color. Today
                // shows the active layout and the claim button, and restores defaultDayTextColors.
                if (!item.isToday) {
                    binding.claimBtn.visibility = View.GONE
                    binding.countCoinLayoutDisable.visibility = View.VISIBLE
                    binding.countCoinLayout.visibility = View.GONE
                    binding.dayCountDailyReward.setTextColor(ContextCompat.getColor(binding.root.context,R.color.day_text_daily_reward_disable))
                } else {
                    binding.claimBtn.visibility = View.VISIBLE
                    binding.countCoinLayoutDisable.visibility = View.GONE
                    binding.countCoinLayout.visibility = View.VISIBLE
                    binding.dayCountDailyReward.setTextColor(defaultDayTextColors)
                }

            }

            // The listener is replaced on each bind so it captures the item now shown; an id of 3
            // logs "daily_reward_3".
            binding.claimBtn.setOnClickListener {
                clickListener(item)
                FirebaseEvents.itemEvents("daily_reward_${item.id}")
            }
        }
    }

}
