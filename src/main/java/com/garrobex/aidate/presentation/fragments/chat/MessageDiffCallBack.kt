/*
 * Gives DiffUtil its two checks for Message rows: whether two rows are the same item, and whether
 * that item's visible parts changed.
 */
package com.garrobex.aidate.presentation.fragments.chat

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.domain.enteties.Message

/** Diffs chat rows of Message the way app.chat.ChatItemDiffCallback diffs ChatMessage rows. */
object MessageDiffCallBack : DiffUtil.ItemCallback<Message>() {
    /**
     * A row counts as the same item only when equals holds for the whole message. A message with
     * any changed field is therefore matched as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem == newItem

    /**
     * Asked only for pairs that passed the check above. A null gallery item on both sides counts
     * as equal, since both sides yield null.
     */
    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.message == newItem.message &&
            oldItem.sentByUser == newItem.sentByUser &&
            oldItem.galleryItem?.isOpened == newItem.galleryItem?.isOpened &&
            oldItem.smileFromGirl == newItem.smileFromGirl &&
            oldItem.isAnimLikeFromGirlShowed == newItem.isAnimLikeFromGirlShowed &&
            oldItem.emojiMessageCharacter == newItem.emojiMessageCharacter
}
