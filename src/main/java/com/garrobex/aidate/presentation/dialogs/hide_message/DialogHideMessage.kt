/*
 * Asks a yes/no question in a dialog with a transparent window background, using the caller's
 * title resource. Each choice calls one of the two callbacks and then dismisses the dialog.
 * Cancelling by back press or an outside touch calls neither callback.
 */
package com.garrobex.aidate.presentation.dialogs.hide_message

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.StringRes
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogHideMessageBinding

class DialogHideMessage{
    fun showDialog(
        activity: Activity,
        @StringRes title:Int,
        btnYesClickListener: () -> Unit,
        btnNoClickListener: () -> Unit,

    ) {
        val layoutInflater = activity.layoutInflater
        val dialogBinding  = DialogHideMessageBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(activity, R.style.CustomDialog)

        builder.setView(dialogBinding.root)
        val dialogBuilder = builder.create()
        // The transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialogBuilder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))!!

        dialogBuilder.setCanceledOnTouchOutside(true)
        dialogBuilder.setCancelable(true)
        dialogBuilder.show()

        dialogBinding.titleHideMessage.setText(title)

        // The close button counts as "no": it runs the same callback before dismissing.
        dialogBinding.btnCloseHideMessage.setOnClickListener{
            btnNoClickListener.invoke()
            dialogBuilder.dismiss()
        }

        dialogBinding.btnNoHideMessage.setOnClickListener {
            btnNoClickListener.invoke()
            dialogBuilder.dismiss()
        }

        // The callback runs before dismiss(), so it still sees the dialog on screen.
        dialogBinding.btnYesHideMessage.setOnClickListener {
            btnYesClickListener.invoke()
            dialogBuilder.dismiss()

        }
    }
}
