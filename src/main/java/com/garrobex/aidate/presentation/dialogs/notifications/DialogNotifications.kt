/*
 * Asks the user to stay connected with a character, showing the character's name and avatar. The
 * positive and close buttons each log an analytics event, dismiss the dialog and call their
 * callback. Cancelling by back press calls the negative callback without logging.
 */
package com.garrobex.aidate.presentation.dialogs.notifications

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogAskNotificationBinding
import com.garrobex.aidate.domain.enteties.Character
import app.auth.types.logEvent

class DialogNotifications {
    fun show(
        activity: Activity,
        context: Context,
        character: Character,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        val layoutInflater = activity.layoutInflater
        val bindingRoot = DialogAskNotificationBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(context, R.style.CustomDialog)
            .setView(bindingRoot.root)
            .create()
        dialog.setCancelable(true)
        // Treats a cancel, such as a back press, as a refusal so the caller always gets
        // onNegative, but no "stay_connected_false" event is logged on this path.
        dialog.setOnCancelListener{
            dialog.dismiss()
            onNegative.invoke()
        }


        val titleNotificationDialog = bindingRoot.titleNotificationDialog
        // The character's name is filled into the string resource's format argument.
        titleNotificationDialog.text = context.getString(R.string.girl_wants_to_chat_with_you, character.name)

        val btnStayNotificationDialog = bindingRoot.btnStayNotificationDialog
        // Dismisses, logs "stay_connected_true", then calls onPositive, in that order.
        btnStayNotificationDialog.setOnClickListener {
            dialog.dismiss()
            logEvent("stay_connected_true")
            onPositive.invoke()
        }

        val btnCloseNotificationDialog = bindingRoot.btnCloseNotificationDialog
        // Dismisses, logs "stay_connected_false", then calls onNegative.
        btnCloseNotificationDialog.setOnClickListener {
            dialog.dismiss()
            logEvent("stay_connected_false")
            onNegative.invoke()

        }

        val imageView = bindingRoot.imageNotificationDialog

        // Glide loads the avatar asynchronously, so the dialog may appear before the image does.
        Glide.with(context)
            .load(character.avatarUrl)
            .into(imageView)

        dialog.show()

    }
}
