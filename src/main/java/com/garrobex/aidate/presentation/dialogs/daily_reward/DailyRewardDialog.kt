/*
 * Shows the daily reward screen and then a short confirmation popup with the coins earned.
 * showDialog puts the first four rewards in a two-column grid through DailyRewardAdapter, and
 * setLast draws the final reward as its own card. Claiming a reward, pressing close or cancelling
 * hands today's reward to clickListener, closes the screen and calls showReward. Both dialogs set
 * the activity's reward-showing flag while they are up and clear it when they close. Subscribers
 * get premiumCoinCount throughout, while everyone else gets coinCount.
 */
package com.garrobex.aidate.presentation.dialogs.daily_reward

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.DialogDailyRewardBinding
import com.garrobex.aidate.databinding.DialogRewardBinding
import com.garrobex.aidate.domain.enteties.DailyReward
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.dialogs.daily_reward.adapters.DailyRewardAdapter
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.garrobex.aidate.utils.FirebaseEvents
import com.lvsmsmvh.infinitelibrary.InfiniteAnim
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DailyRewardDialog {

    /**
     * Fills the separate last-reward card. The card has three looks: already rewarded, not today,
     * and today's claimable reward. setLast sets only these views, so the rest of the card keeps
     * the look from the layout. clickListenerLast receives the item when its claim button is
     * tapped.
     */
    @SuppressLint("SetTextI18n")
    private fun setLast(
        binding: DialogDailyRewardBinding,
        item: DailyReward,
        infiniteAnim: InfiniteAnim,
        isUserSubscribed: Boolean,
        clickListenerLast: (DailyReward) -> Unit
    ) {

        // Only today's card gets the highlighted background. Past and future days both get the
        // disabled one.
        val backgroundDrawable = if (item.isToday) {
            R.drawable.reward_today_last
        } else {
            R.drawable.reward_item_background_disabled_last
        }

        binding.dailyRewardBackgroundLast.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                backgroundDrawable
            )
        )

        binding.dayCountDailyRewardLast.text =
            binding.root.context.getString(R.string.day_count_reward, item.id)

        // The pulsing animation marks the one button the user can act on today.
        if (item.isToday) infiniteAnim.doDefaultAnimOn(binding.claimBtnLast)
        val coinCount =
            if (isUserSubscribed) item.premiumCoinCount else item.coinCount
        binding.coinTextLast.text = "$coinCount"

        // A rewarded day hides its coins, day label and button. A non-today day hides only the
        // button and greys the text, diamond icon and secret-gift title and line. Today's
        // unrewarded card keeps the layout defaults.
        if (item.isRewarded) {
            binding.countCoinLayoutLast.visibility = View.GONE
            binding.dayCountDailyRewardLast.visibility = View.GONE
            binding.claimBtnLast.visibility = View.GONE
        } else if (!item.isToday) {
            binding.claimBtnLast.visibility = View.GONE

            binding.dayCountDailyRewardLast.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.day_text_daily_reward_disable
                )
            )
            binding.coinTextLast.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.coin_text_daily_reward_disable
                )
            )
            binding.coinTextPlusLast.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.coin_text_daily_reward_disable
                )
            )

            binding.coinImageLast.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.icon_diamond_daily_reward_disable
                )
            )

            binding.secretGiftTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.coin_text_daily_reward_disable
                )
            )
            binding.secretGiftLine.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.coin_text_daily_reward_disable
                )
            )
        }

        // The listener is always attached, but it can only fire for today's unrewarded card, since
        // the other states hide the button.
        binding.claimBtnLast.setOnClickListener {
            clickListenerLast.invoke(item)
        }
    }

    /**
     * rewardList must not be empty, because last() throws NoSuchElementException on an empty list.
     * The grid takes the first four items and the card takes the final one.
     */
    fun showDialog(
        activity: MainActivity,
        context: Context,
        isUserSubscribed: Boolean,
        rewardList: List<DailyReward>,
        infiniteAnim: InfiniteAnim,
        clickListener: (DailyReward) -> Unit,
        updateAchievements: () -> Unit,
        premiumClickListener: () -> Unit,
        onClosed: () -> Unit,
    ) {
        // The flag is raised before the dialog is built. The dismiss and cancel listeners below
        // lower it again.
        activity.setRewardShowing(true)

        val binding: DialogDailyRewardBinding =
            DialogDailyRewardBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(context, R.style.CustomDialog)
            .setView(binding.root).create()

        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.9f)
        }

        // A remote config value of exactly 1 lets back and outside taps cancel the dialog. Any
        // other value blocks both.
        val cancelable = RemoteConfigManager.cancelableDailyRewardDialog() == 1L
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)

        // A grid claim reports the item, closes this dialog, then shows the coin popup. For
        // example, a subscriber whose item has premiumCoinCount 20 sees 20.
        val adapter1 = DailyRewardAdapter(isUserSubscribed, infiniteAnim) { item ->
            clickListener.invoke(item)
            dialog.dismiss()
            val coinCount =
                if (isUserSubscribed) item.premiumCoinCount else item.coinCount
            showReward(activity, coinCount, updateAchievements, onClosed)
        }
        binding.rewardFreeRv.apply {
            adapter = adapter1
            layoutManager = GridLayoutManager(context, 2)
        }
        val lastItem = rewardList.last()
        // Works like a grid claim, but also logs an analytics event named after the id, such as
        // "daily_reward_7" for id 7.
        setLast(binding, lastItem, infiniteAnim, isUserSubscribed) {
            clickListener.invoke(it)
            FirebaseEvents.itemEvents("daily_reward_${it.id}")
            dialog.dismiss()
            val coinCount =
                if (isUserSubscribed) it.premiumCoinCount else it.coinCount
            showReward(activity, coinCount, updateAchievements, onClosed)
        }

        adapter1.submitList(rewardList.take(4))

        // The premium upsell is shown only to users without a subscription.
        binding.premiumLayoutDailyReward.visibility =
            if (isUserSubscribed) View.GONE else View.VISIBLE

        infiniteAnim.doDefaultAnimOn(binding.btnPremiumReward)
        binding.btnPremiumReward.setOnClickListener {
            premiumClickListener()
            dialog.dismiss()
        }

        // Closing still grants today's reward. first throws NoSuchElementException when no item is
        // today; the catch then leaves without a reward or popup.
        binding.closeDailyRewards.setOnClickListener {
            dialog.dismiss()

            val reward: DailyReward = try {
                rewardList.first { it.isToday }
            } catch (e: Exception) {
                return@setOnClickListener
            }

            clickListener.invoke(reward)
            val coinCount =
                if (isUserSubscribed) reward.premiumCoinCount else reward.coinCount
            showReward(activity, coinCount, updateAchievements, onClosed)
        }

        // Android dismisses after a cancel too, so this runs for every way the dialog closes.
        dialog.setOnDismissListener {
            activity.setRewardShowing(false)
        }

        // A back or outside tap, possible only when the dialog is cancelable, grants today's
        // reward just like the close button.
        dialog.setOnCancelListener {
            activity.setRewardShowing(false)

            val reward: DailyReward = try {
                rewardList.first { it.isToday }
            } catch (e: Exception) {
                return@setOnCancelListener
            }

            clickListener.invoke(reward)
            val coinCount =
                if (isUserSubscribed) reward.premiumCoinCount else reward.coinCount
            showReward(activity, coinCount, updateAchievements, onClosed)
        }

        dialog.show()
    }

    /**
     * Shows the earned coins in a cancelable popup that closes itself after two seconds. Whichever
     * way it closes, onClosed and then updateAchievements run.
     */
    internal fun showReward(
        activity: MainActivity,
        coinCount: Int,
        updateAchievements: () -> Unit,
        onClosed: () -> Unit,
    ) {
        val binding: DialogRewardBinding = DialogRewardBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog)
            .setView(binding.root).create()

        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.9f)
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // The coin count fills the placeholder_plus string.
        binding.tvRewardCoins.text = String.format(activity.getString(R.string.placeholder_plus), coinCount)

        // Here the flag is raised only once the popup is actually visible.
        dialog.setOnShowListener {
            activity.setRewardShowing(true)
        }

        // A cancel is followed by a dismiss, and the timer may also dismiss. This guard makes the
        // callbacks run once.
        var closed = false
        dialog.setOnDismissListener {
            if (closed) return@setOnDismissListener
            closed = true
            activity.setRewardShowing(false)
            onClosed.invoke()
            updateAchievements.invoke()
        }

        dialog.setOnCancelListener {
            if (closed) return@setOnCancelListener
            closed = true
            activity.setRewardShowing(false)
            onClosed.invoke()
            updateAchievements.invoke()
        }

        dialog.show()

        // Close the reward popup automatically after two seconds
        activity.lifecycleScope.launch {
            // The timer runs in the activity's lifecycleScope, so it is cancelled if that
            // lifecycle ends before the two seconds pass. If the user closed the popup earlier,
            // the closed guard stops the callbacks from running again.
            delay(2000)
            dialog.dismiss()
        }
    }
}
