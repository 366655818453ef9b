/*
 * Opens a cancellable dialog on a white background that lists the given messages through
 * MessageDebugAdapter, with user and character messages in separate bubble layouts.
 */
package com.garrobex.aidate.presentation.dialogs.debugreguest

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogDebugRequestBinding
import com.garrobex.aidate.domain.enteties.Message

object DebugChatRequestDialog {

    fun show(activity: Activity,listForRequest: List<Message>) {
        val layoutInflater = activity.layoutInflater
        val binding = DialogDebugRequestBinding.inflate(layoutInflater)

        val dialogBuilder = AlertDialog.Builder(activity, R.style.CustomDialog)

        dialogBuilder.setView(binding.root)

        val dialog = dialogBuilder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))!!
        // Tapping outside the dialog or pressing back dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        // The adapter is built fresh for each call and gets the list before the dialog appears.
        val adapter = MessageDebugAdapter()
        adapter.submitList(listForRequest)
        binding.rvDebugChat.adapter = adapter

        dialog.show()
    }
}
