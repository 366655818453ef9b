/*
 * Asks whether to change the chat language and either hands the choice to ChooserDialog or reports
 * that nothing changed. The close button, the no button, the back key and touching outside all
 * report through onNoAction. The yes button closes this dialog and passes the lists, both initial
 * indices and both callbacks on to ChooserDialog, which then does the reporting.
 */
package com.garrobex.aidate.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogChangeChatLanguageBinding

object ChangeChatLanguageDialog {

    fun show(
        activity: Activity,
        defaultLanguage: String,       
        items: List<String>,
        shortLanguageList: List<String>?,
        firstSelectedIndex: Int,
        firstShortSelectedIndex: Int,
        onChosenNewItem: (selectedIndex: Int, isShortList: Boolean) -> Unit,
        onNoAction: () -> Unit,
    ): AlertDialog {
        val binding = DialogChangeChatLanguageBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(
            activity, R.style.CustomDialog)
            .setView(binding.root)
            .create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        // This listener covers only touch-outside cancellation, because dismiss() does not fire
        // it. Each button calls onNoAction itself.
        dialog.setOnCancelListener { onNoAction.invoke() }
        dialog.setCancelable(true)
        dialog.show()

        // The no button's label is built from the leave_s string with defaultLanguage as its
        // argument.
        binding.dialogLanguageNoBtn.text = binding.root.context.getString(R.string.leave_s, defaultLanguage)

        binding.dialogLanguageBtnClose.setOnClickListener {
            onNoAction.invoke()
            dialog.dismiss()
        }
        // Returning true for every key consumes them all, so the platform's own back-to-cancel
        // never runs. Back is handled here instead, and the cancel listener is not reached for it.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onNoAction.invoke()
                dialog.dismiss()
            }
            true
        }


        binding.dialogLanguageYesBtn.setOnClickListener {
            dialog.dismiss()

            // The chooser's cancel is routed to onNoAction, and its selection goes straight to
            // onChosenNewItem.
            ChooserDialog.show(activity,
                R.string.language,
                items,
                shortLanguageList,
                firstSelectedIndex,
                firstShortSelectedIndex,
                onChosenNewItem,
                onCancelClick = {
                    onNoAction.invoke()
                })
        }

        binding.dialogLanguageNoBtn.setOnClickListener {
            dialog.dismiss()
            onNoAction.invoke()
        }


        return dialog
    }

}
