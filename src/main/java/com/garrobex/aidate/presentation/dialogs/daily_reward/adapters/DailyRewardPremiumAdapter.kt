/*
 * Renders premium-tier daily reward cards in a RecyclerView from a submitted list of DailyReward
 * items, diffed with DailyRewardDiffCallback. Each view holder picks a background and colours from
 * the reward's isToday and isRewarded flags. It animates the claim button only for today's reward,
 * and only when the user is subscribed. Claim taps go either to the reward callback plus an
 * analytics event, or to the premium callback, depending on subscription state.
 */
package com.garrobex.aidate.presentation.dialogs.daily_reward.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemDailyRewardPremiumBinding
import com.garrobex.aidate.domain.enteties.DailyReward
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.garrobex.aidate.utils.FirebaseEvents
import com.lvsmsmvh.infinitelibrary.InfiniteAnim

class DailyRewardPremiumAdapter(
    val isUserSubscribed: Boolean,
    val anim: InfiniteAnim,
    val clickListener: (DailyReward) -> Unit,
    val premiumClickListener: () -> Unit
) : ListAdapter<DailyReward, DailyRewardPremiumAdapter.DailyRewardPremiumViewHolder>(DailyRewardDiffCallback) {

    override fun getItem(position: Int): DailyReward = currentList[position]


    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: DailyRewardPremiumViewHolder, position: Int) {
        val currentReward = getItem(position)
        holder.bind(currentReward, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyRewardPremiumViewHolder {
        val item =
            LayoutInflater.from(parent.context).inflate(R.layout.item_daily_reward_premium, parent, false)

        return DailyRewardPremiumViewHolder(item)
    }

    inner class DailyRewardPremiumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemDailyRewardPremiumBinding.bind(itemView)

        fun bind(item: DailyReward, position: Int) {

            val disabledColor = ContextCompat.getColor(binding.root.context, R.color.disabled_rewards_premium)

            // Today takes precedence over rewarded, so a reward flagged both today and rewarded
            // still gets the today background.
            val todayRewardDrawable =
                when {
                    item.isToday -> R.drawable.reward_today_premium
                    item.isRewarded -> R.drawable.daily_reward_claimed_premium
                    else -> R.drawable.reward_item_background_disabled_premium
                }
            binding.dailyRewardPremiumBackground.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, todayRewardDrawable)
            )
            // The day label is formatted from item.id through the day_count_reward string
            // resource.
            binding.dayCountDailyRewardPremium.text = binding.root.context.getString(R.string.day_count_reward, item.id)
            // Non-subscribers still see today's claim button, but without the animation.
            if (item.isToday && isUserSubscribed) {
                anim.doDefaultAnimOn(binding.claimBtnPremium)
            }
            binding.coinTextPremium.text = item.premiumCoinCount.toString()
            // The claim button is shown, and the coin layout enabled, only on today's card.
            binding.claimBtnPremium.isVisible = item.isToday
            binding.countCoinLayoutPremium.isEnabled = item.isToday

            // Claimed days hide the coin count and day label, leaving only the claimed background
            // visible.
            if (item.isRewarded) {
                binding.countCoinLayoutPremium.isVisible = false
                binding.dayCountDailyRewardPremium.isVisible = false
            }

            // Days other than today, claimed or not, get greyed text, a disabled diamond icon and
            // a disabled day background.
            if (!item.isToday) {
                binding.claimBtnPremium.setTextColor(disabledColor)
                binding.coinTextPremium.setTextColor(disabledColor)
                binding.coinImagePremium.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.free_icon_diamond_disabled_premium
                    )
                )
                binding.dayCountDailyRewardPremium.setBackgroundResource(R.drawable.daily_reward_day_bg_premium_disabled)
            }

            // Subscribers claim the reward and log an event keyed by the day id, so day 3 logs
            // daily_reward_premium_3; non-subscribers get the premium callback instead.
            binding.claimBtnPremium.setOnClickListener {
                if (isUserSubscribed) {
                    clickListener(item)
                    FirebaseEvents.itemEvents("daily_reward_premium_${item.id}")
                } else {
                    premiumClickListener()
                }
            }
        }
    }

}
