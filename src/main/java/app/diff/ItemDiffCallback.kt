package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.PromptChoice

/** Diffs of TextItemAdapter: the same prompt is the same row; equal choices need no rebind. */
object ItemDiffCallback : DiffUtil.ItemCallback<PromptChoice>() {
    override fun areItemsTheSame(oldItem: PromptChoice, newItem: PromptChoice): Boolean = oldItem.prompt == newItem.prompt

    override fun areContentsTheSame(oldItem: PromptChoice, newItem: PromptChoice): Boolean = oldItem == newItem
}
