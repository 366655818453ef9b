/*
 * Pops up a small reaction bar with no dimming at given window coordinates. It offers like,
 * dislike, heart and report icons, and each one runs its callback and then closes the bar. The
 * object holds one Dialog reference so that dismissDialog can close it from elsewhere. Each
 * showDialog call inflates a fresh layout and overwrites that reference.
 */
package com.garrobex.aidate.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogEmojiCharacterLayoutBinding
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository

object DialogEmojiCharacter {

    /**
     * Holds only the dialog from the latest showDialog call; an earlier one is no longer reachable
     * through dismissDialog.
     */
    private var dialog: Dialog? = null

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun showDialog(
        activity: Activity,
        prefsRepository: SharedPrefsRepository,
        x: Int,
        y: Int,
        likeClickListener: () -> Unit,
        dislikeClickListener: () -> Unit,
        heartClickListener: () -> Unit,
        reportClickListener: () -> Unit,
        dismissClickListener: () -> Unit
    ) {


        val binding = DialogEmojiCharacterLayoutBinding.inflate(activity.layoutInflater)

        dialog = Dialog(activity).apply {
            setContentView(binding.root)
        }

        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.0f)
            addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val params = attributes
            // TOP or START makes x and y offsets from the top-left corner, so x=40, y=600 places
            // the bar 40 px right and 600 px down.
            params.gravity = Gravity.TOP or Gravity.START
            params.x = x
            params.y = y
            attributes = params
        }

        // A chatBackground value of 2 selects bg_character_emoji_layout; any other value falls
        // back to the _old drawable.
        val backgroundDrawable = if (prefsRepository.chatBackground == 2)
            ContextCompat.getDrawable(binding.root.context, R.drawable.bg_character_emoji_layout)
        else ContextCompat.getDrawable(binding.root.context, R.drawable.bg_character_emoji_layout_old)

        binding.emojiLayout.background = backgroundDrawable

        // Each icon runs its own callback before dismissing, so dismissClickListener also fires
        // after every icon tap.
        binding.iconLike.setOnClickListener {
            likeClickListener.invoke()
            dialog?.dismiss()
        }
        binding.iconDislike.setOnClickListener {
            dislikeClickListener.invoke()
            dialog?.dismiss()
        }
        binding.iconHeart.setOnClickListener {
            heartClickListener.invoke()
            dialog?.dismiss()
        }
        binding.iconReport.setOnClickListener {
            reportClickListener.invoke()
            dialog?.dismiss()
        }

        // Runs on every close: icon taps, outside touches, the back key and dismissDialog.
        dialog?.setOnDismissListener {
            dismissClickListener.invoke()
        }
        dialog?.show()
    }

}
