/*
 * Sets the chat input area's height and the bottom blur's visibility for an activity: with
 * hideBlur the input takes the shorter height and the blur is hidden, otherwise the taller height
 * with the blur shown. Heights are given in dp and converted with dpToPx.
 */
package app.chat

import android.app.Activity
import androidx.core.view.isVisible
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.utils.dpToPx

class ChatInputLayoutAction(
    val chatFragment: ChatFragment,
    val hideBlur: Boolean,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // Both heights grow by 20 when the bool resource is set.
        val extend = if (activity.resources.getBoolean(R.bool.b100)) 20 else 0
        // Example: with the bool set, the default height is 121 dp and the shortened one 91 dp;
        // without it, 101 and 71.
        val defaultHeight = dpToPx(101 + extend).toInt()
        val shortenedHeight = dpToPx(71 + extend).toInt()
        val layoutParams = chatFragment.binding!!.editTextLayout.layoutParams
        layoutParams.height = if (hideBlur) shortenedHeight else defaultHeight
        // Assigning layoutParams back makes the view request a new layout so the changed height
        // takes effect.
        chatFragment.binding!!.editTextLayout.layoutParams = layoutParams

        chatFragment.binding!!.bannerSlot.characterPhotoBlurBottomChat.isVisible = !hideBlur
    }
}
