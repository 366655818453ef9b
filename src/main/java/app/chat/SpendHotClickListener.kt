/*
 * Click listener that runs the optional callback with the message and position, then logs one
 * analytics event with item set to 1: spend_epic_hot for a VIP gallery item when isHot is set,
 * otherwise spend_hot.
 */
package app.chat

import android.os.Bundle
import android.view.View
import app.chat.model.ChatMessage
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

internal class SpendHotClickListener(
    val callback: ((ChatMessage, Int) -> Unit)?,
    val item: ChatMessage,
    val position: Int,
    val isHot: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        this.callback?.let {
            it(this.item, this.position)
        }
        // A null gallery item or isImageVip, or isHot false, falls to the spend_hot branch.
        if (this.item.galleryItem?.isImageVip == true && this.isHot) {
            val bundle = Bundle().apply { putInt("item", 1) }
            Firebase.analytics.logEvent("spend_epic_hot", bundle)
        } else {
            val bundle = Bundle().apply { putInt("item", 1) }
            Firebase.analytics.logEvent("spend_hot", bundle)
        }
    }

}
