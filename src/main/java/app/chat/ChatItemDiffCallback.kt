/*
 * DiffUtil callback for chat messages. Items count as the same only when they are equal by equals,
 * and contents compare just the shown fields: text, sender, gallery open state, smile,
 * like-animation flag and emoji.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.ChatMessage

object ChatItemDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem.message == newItem.message &&
                oldItem.sentByUser == newItem.sentByUser &&
                oldItem.galleryItem?.isOpened == newItem.galleryItem?.isOpened &&
                oldItem.smileFromGirl == newItem.smileFromGirl &&
                oldItem.isAnimLikeFromGirlShowed == newItem.isAnimLikeFromGirlShowed &&
                oldItem.emojiMessageCharacter == newItem.emojiMessageCharacter
    }
}
