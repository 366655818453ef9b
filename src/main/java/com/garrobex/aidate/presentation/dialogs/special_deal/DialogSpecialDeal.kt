/*
 * Shows a full-screen, non-cancelable special-deal dialog with an hours, minutes and seconds
 * countdown. The deal's start time is saved in SharedPrefsRepository the first time the dialog is
 * shown, so later calls continue from that moment instead of restarting. The remaining time is the
 * remote-config timeSuperSale minus the time elapsed since that start. A
 * SpecialDealCountDownTimer, held in nextUnlockTimer, fills the three fields each second using the
 * formatting helpers here, and it is cancelled when the dialog is dismissed.
 */
package com.garrobex.aidate.presentation.dialogs.special_deal

import android.app.Activity
import android.app.AlertDialog
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AnimationUtils
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.DialogSpecialDealShopBinding
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import java.util.concurrent.TimeUnit

class DialogSpecialDeal {
    private var nextUnlockTimer: CountDownTimer? = null

    /**
     * Whole hours, padded to two digits. For example, 5,025,000 ms (1 h 23 min 45 s) gives "01".
     * Values of 100 hours or more print with more digits, because %02d only pads.
     */
    internal fun millisToHoursString(millisUntilFinished: Long): String =
        String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished))

    /**
     * Minutes left after whole hours are removed; 5,025,000 ms gives 83 - 60 = 23, printed as
     * "23".
     */
    internal fun millisToMinutesString(millisUntilFinished: Long): String =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            )
        )

    /**
     * Seconds left after whole minutes are removed; 5,025,000 ms gives 5025 - 4980 = 45, printed
     * as "45".
     */
    internal fun millisToSecondsString(millisUntilFinished: Long): String =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                )
            )
        )

    fun showDialog(
        activity: Activity, prefsRepository: SharedPrefsRepository, dismissCallback: () -> Unit
    ) {
        val binding = DialogSpecialDealShopBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog).setView(binding.root)
            .create().apply {
                window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                window?.setGravity(Gravity.CENTER)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        binding.specialDealDesc.text =
            "+200% ${binding.root.context.getString(R.string.free)}"
        // The close button and the shop button both run dismissCallback before dismissing.
        binding.btnCloseSpecialDeal.setOnClickListener {
            dismissCallback()
            dialog.dismiss()
        }
        binding.specialDealGoToShopBtn.apply {
            startAnimation(
                AnimationUtils.loadAnimation(
                    binding.root.context, R.anim.anim_zoom
                )
            )
            setOnClickListener {
                dismissCallback()
                dialog.dismiss()
            }
        }
        // Cancelling here stops the timer from updating views, whichever path dismisses the
        // dialog.
        dialog.setOnDismissListener {
            nextUnlockTimer?.cancel()
        }
        // Time already elapsed since the deal was first shown
        val discountTimer = System.currentTimeMillis().minus(
            if (prefsRepository.startSpecialDeal == 0L) {
                System.currentTimeMillis()
            } else {
                prefsRepository.startSpecialDeal
            }
        )
        // The start is written only once, so reopening the dialog keeps the original start time.
        if (prefsRepository.startSpecialDeal == 0L) {
            prefsRepository.startSpecialDeal = System.currentTimeMillis()
        }
        val timeSuperSale = RemoteConfigManager.timeSuperSale()
        // Stops any timer left over from an earlier call on this same instance.
        nextUnlockTimer?.cancel()
        // For example, with timeSuperSale at 3,600,000 ms and 600,000 ms already elapsed, the
        // timer runs for 3,000,000 ms and first shows 00:50:00.
        nextUnlockTimer = SpecialDealCountDownTimer(
            binding, this@DialogSpecialDeal, dialog, timeSuperSale - discountTimer
        ).start()
        dialog.show()
    }
}
