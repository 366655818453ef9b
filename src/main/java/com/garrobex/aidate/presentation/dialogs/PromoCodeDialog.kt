/*
 * Builds, shows and returns a custom-styled dialog that asks for a promo code. The send button
 * passes non-empty input to the callback and then dismisses the dialog. The close button and the
 * back key only dismiss it. Focus and a visible soft-input mode are set before show(), so the
 * keyboard opens on the text field.
 */
package com.garrobex.aidate.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogSendReviewBinding

object PromoCodeDialog {
    fun show(activity: Activity, onReviewSent: (String) -> Unit): AlertDialog {
        val inflater = activity.layoutInflater
        val binding = DialogSendReviewBinding.inflate(inflater)

        val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
        builder.setView(binding.root)
        val dialog = builder.create()

        // Set up the dialog
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is not cancelable, so back is handled here. This listener receives both the
        // down and up events, and the first one dismisses the dialog.
        dialog.setOnKeyListener { _, keyCode, event ->
            Log.d("tag_dialog", "on key pressed ($keyCode, ${event.action})")

            // Check if the key pressed is the back button
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                // Handle the back button event
                return@setOnKeyListener true // Consume the event
            }
            // Allow other keys to be handled normally
            false
        }

        val buttonColor = activity.getColor(R.color.btn_color)
        binding.btnSend.backgroundTintList = ColorStateList.valueOf(buttonColor)

        binding.dialogTitle2.text = activity.getString(R.string.title_enter_promo_code)


        binding.btnSend.setOnClickListener {
            // Null text becomes empty and is ignored. Whitespace-only text is not trimmed and
            // still reaches the callback.
            val email = binding.editText.text?.toString() ?: ""
            if (email.isEmpty()) return@setOnClickListener
            onReviewSent(email)
            dialog.dismiss()

        }
        binding.editText.requestFocus()

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
        return dialog
    }
}
