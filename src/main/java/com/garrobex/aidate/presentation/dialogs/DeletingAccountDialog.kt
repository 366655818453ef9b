/*
 * Shows the deleting layout in a transparent dialog the user cannot close, and returns it so the
 * caller can dismiss it when the work ends.
 */
package com.garrobex.aidate.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogDeletingBinding

object DeletingAccountDialog {

    fun show(activity: Activity): AlertDialog {

        val binding = DialogDeletingBinding.inflate(activity.layoutInflater)

        val dialog = AlertDialog.Builder(activity, R.style.CustomDialog).run {
            setView(binding.root)
            create()
        }.apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            setCancelable(false)
            show()
        }

        // Returning true for KEYCODE_BACK consumes the back key; every other key returns false and
        // keeps its default handling.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        return dialog
    }


}
