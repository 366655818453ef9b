/*
 * Counts down in one-second steps. On each tick it writes the hours, minutes and seconds fields
 * through the helpers in DialogSpecialDeal, and when time runs out it closes the dialog.
 */
package com.garrobex.aidate.presentation.dialogs.special_deal

import android.app.Dialog
import android.os.CountDownTimer
import android.util.Log
import com.garrobex.aidate.databinding.DialogSpecialDealShopBinding

class SpecialDealCountDownTimer internal constructor(
    private val binding: DialogSpecialDealShopBinding,
    private val deal: DialogSpecialDeal,
    private val dialog: Dialog,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        Log.d("tag_dialogs", "Timer. onFinish")
        // Dismisses only if the dialog is still on screen; dismissing it also triggers the dismiss
        // listener that cancels this timer.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * millisUntilFinished is split into three zero-padded parts, so 61,000 ms shows 00, 01 and 01.
     */
    override fun onTick(millisUntilFinished: Long) {
        Log.d("tag_dialogs", "Timer. onTick (millisUntilFinished=$millisUntilFinished)")
        binding.specialDealHours.text = deal.millisToHoursString(millisUntilFinished)
        binding.specialDealMinutes.text = deal.millisToMinutesString(millisUntilFinished)
        binding.specialDealSeconds.text = deal.millisToSecondsString(millisUntilFinished)
    }
}
