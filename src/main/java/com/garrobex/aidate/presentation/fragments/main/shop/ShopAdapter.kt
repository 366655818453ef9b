/*
 * Shows shop items as cards and turns the first card, when it is not premium, into a free-gems
 * card with a cooldown stored through SharedPrefsRepository. Every other card passes its tap to
 * onMakePurchase. Binding reads the stored unlock time. If that time is still ahead, startTimer
 * runs a CountDownTimer that writes the remaining time into gemsTimer and keeps isTimerRunning
 * true, and changeCardStileIfPremium dims the card. Tapping the free card while the timer runs
 * shows a toast. Otherwise the tap stores a new time, reports the gems through onTakenFreeGems,
 * restarts the timer and rebinds the card. The adapter holds one timer and one running flag, and
 * cancelTimer stops the timer from outside.
 */
package com.garrobex.aidate.presentation.fragments.main.shop

import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.GemsItemBinding
import com.garrobex.aidate.domain.enteties.ShopItem
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.presentation.utils.millisToTimeLeftString
import com.garrobex.aidate.utils.FirebaseEvents

class ShopAdapter(
    private val items: List<ShopItem>,
    val repository: SharedPrefsRepository,
    private val onMakePurchase: (ShopItem) -> Unit,
    private val showToastInFreeGems: () -> Unit,
    private val onTakenFreeGems: (Int) -> Unit,
    private val onRewardAdClickAction: (Int) -> Unit,
) : RecyclerView.Adapter<ShopAdapter.ShopVH>() {
    private var isAdLoading = false
    /**
     * Set by startTimer and cleared only in onFinish; bind-time styling and the click handler read
     * it to pick the dimmed look and to block a second claim.
     */
    var isTimerRunning = false

    /**
     * Shared by the adapter rather than per holder; startTimer cancels the previous one before
     * replacing it, so only one counts down.
     */
    var nextUnlockTimer: CountDownTimer? = null

    /**
     * CountDownTimer.cancel does not call onFinish, so isTimerRunning keeps its last value after
     * this.
     */
    fun cancelTimer() {
        nextUnlockTimer?.cancel()
        nextUnlockTimer = null
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShopVH, position: Int) {
        holder.onBind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopVH {
        return ShopVH(
            GemsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class ShopVH(val binding: GemsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(shopItem: ShopItem, position: Int) {
            with(binding) {
                gemsImage.setImageResource(shopItem.imageRes)
                oldGemsCount.isInvisible = !shopItem.isShowOldPrice
                oldGemsCount.text = shopItem.oldCoins.toString()
                oldGemsCount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                gemsCount.text = shopItem.coins.toString()
                priceTv.text = shopItem.price

                // With an unlock time 60000 ms ahead, the pulse image is hidden and the countdown
                // starts; with a past time, the image is shown with the zoom animation.
                if (position == 0 && !shopItem.isPremium) {
                    val unlockTime = repository.getFreeCoinsTime()
                    if (unlockTime > System.currentTimeMillis()) {
                        freeCoinsActiveImage.isVisible = false
                        startTimer()
                    } else {
                        freeCoinsActiveImage.isVisible = true
                        freeCoinsActiveImage.startAnimation(
                            AnimationUtils.loadAnimation(root.context,R.anim.anim_zoom)
                        )
                    }
                }
                // Runs after startTimer, which sets isTimerRunning at once, so the dimmed style
                // below sees the running state.
                changeCardStileIfPremium(this, shopItem, position)

                root.setOnClickListener {
                    // The first non-premium item hands out free gems instead of a purchase
                    if (position == 0 && !shopItem.isPremium) {
                        if (isTimerRunning) {
                            showToastInFreeGems()
                            return@setOnClickListener
                        }
                        FirebaseEvents.itemEvents("coin_free")
                        // startTimer below computes its duration from the value read back through
                        // getFreeCoinsTime.
                        repository.setFreeCoinsTime()

                        onTakenFreeGems(shopItem.coins)
                        startTimer()
                        try {
                            // Rebinding reapplies the dimmed style now that isTimerRunning is
                            // true; any exception from the notify call is swallowed.
                            notifyItemChanged(position)
                        } catch (_: Exception) {
                        }
                        return@setOnClickListener
                    }
                    onMakePurchase(shopItem)
                }
            }
        }

        private fun startTimer() {
            // Remaining milliseconds until unlock; a time 5000 ms in the past gives -5000, clamped
            // to 0, so the timer finishes straight away.
            val unlockTime = repository.getFreeCoinsTime() - System.currentTimeMillis()
            val duration = if (unlockTime > 0L) unlockTime else 0L
            isTimerRunning = true
            nextUnlockTimer?.cancel()
            // Ticks once a second, writing a formatted time into this holder's gemsTimer.
            nextUnlockTimer = object : CountDownTimer(duration, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = millisToTimeLeftString(millisUntilFinished)
                    binding.gemsTimer.text = time
                    isTimerRunning = true
                }

                override fun onFinish() {
                    // Resets the reward counter to 0, then restores full opacity and swaps the
                    // countdown back for the gem count.
                    repository.setNumberOfCoinsTakenForReward(0)
                    binding.root.alpha = 1f
                    nextUnlockTimer?.cancel()
                    nextUnlockTimer = null
                    isTimerRunning = false
                    binding.gemsTimer.isVisible = false
                    binding.gemsCount.isVisible = true
                }
            }
            nextUnlockTimer?.start()
        }

        private fun changeCardStileIfPremium(
            binder: GemsItemBinding, shopItem: ShopItem, position: Int,
        ) {
            if (shopItem.isPremium) {
                // The bonus badge shows only when the list holds three items or fewer.
                binder.plusTenPercent.isVisible =
                    items.size <= 3
                binder.priceTv.background =
                    ContextCompat.getDrawable(
                        binder.root.context, R.drawable.bg_tv_bottom_premium
                    )
                binder.gemsItemMainLayout.background =
                    ContextCompat.getDrawable(
                        binder.root.context, R.drawable.bg_gems_premium
                    )

                binder.priceTv.setTextColor(
                    ContextCompat.getColor(binder.root.context, R.color.text_shop_premium)
                )
            } else {
                if (position == 0) {
                    // Dims the free card to 0.55 alpha and shows the countdown, while the gem
                    // count keeps its layout space; nothing here undoes this, onFinish does.
                    if (isTimerRunning) {
                        binding.root.alpha = 0.55f
                        binding.gemsTimer.isVisible = true
                        binding.gemsCount.isInvisible = true
                        binding.adImage.isVisible = false
                        binding.adText.isVisible = false
                        binder.freeCoinsActiveImage.isVisible = false
                    }
                }
                binder.priceTv.background =
                    ContextCompat.getDrawable(binder.root.context, R.drawable.tv_bottom_bg)
                binder.gemsItemMainLayout.background =
                    ContextCompat.getDrawable(binder.root.context, R.drawable.gems_bg)
            }
        }
    }

    /**
     * Only stores the flag.
     */
    fun setAdLoadingState(adLoadingState: Boolean) {
        isAdLoading = adLoadingState
    }
}
