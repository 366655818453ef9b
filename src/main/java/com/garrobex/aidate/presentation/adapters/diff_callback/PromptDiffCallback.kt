/*
 * Matches prompt choices by prompt; DiffUtil then calls areContentsTheSame on each matched pair
 * and rebinds those whose equals fails.
 */
package com.garrobex.aidate.presentation.adapters.diff_callback

import androidx.recyclerview.widget.DiffUtil
import com.garrobex.aidate.domain.enteties.PromptChoose

object PromptDiffCallback : DiffUtil.ItemCallback<PromptChoose>() {
    override fun areItemsTheSame(oldItem: PromptChoose, newItem: PromptChoose): Boolean =
        oldItem.prompt == newItem.prompt

    override fun areContentsTheSame(oldItem: PromptChoose, newItem: PromptChoose): Boolean =
        oldItem == newItem
}
