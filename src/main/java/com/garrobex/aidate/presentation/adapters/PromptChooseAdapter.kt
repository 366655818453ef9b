/*
 * Lists prompt choices, highlighting those whose selected flag is set and reporting taps on the
 * ones that are not. The adapter never changes selected itself. After the listener runs it redraws
 * every row, so a new highlight appears only once the items' selected values have changed, whether
 * through the listener or through a newly submitted list.
 */
package com.garrobex.aidate.presentation.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemChoosePromptBinding
import com.garrobex.aidate.domain.enteties.PromptChoose
import com.garrobex.aidate.presentation.adapters.diff_callback.PromptDiffCallback

class PromptChooseAdapter(private val useCustomTextSize: Boolean = false) : ListAdapter<PromptChoose, PromptChooseAdapter.PromptChooseViewHolder>(PromptDiffCallback) {

    interface OnItemClickListener {
        fun onItemClick(item: PromptChoose)
    }

    private var listener: OnItemClickListener? = null

    inner class PromptChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemChoosePromptBinding.bind(itemView)
        fun bind(item: PromptChoose, position: Int) {
            binding.apply {
                tvPrompt.text = item.title
                if (useCustomTextSize) {
                    // Applied only when the flag is on: 20sp when the isTablet boolean resource is
                    // true, otherwise 16sp. With the flag off, the layout's own text size is kept.
                    tvPrompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (root.context.resources.getBoolean(R.bool.isTablet)) 20f else 16f)
                }
                if (item.selected) {
                    promptLayout.background = ContextCompat.getDrawable(root.context, R.drawable.bg_choose_prompt)
                } else {
                    promptLayout.background = ContextCompat.getDrawable(root.context, R.drawable.bg_not_choose_prompt)
                }
                root.setOnClickListener {
                    // Taps on a row that is already selected do nothing.
                    if (!item.selected) {
                        listener?.let {
                            it.onItemClick(item)
                        }
                        // Every row is redrawn rather than just this one, so a change the listener
                        // makes to any item's selected flag, on this row or another, shows up.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptChooseViewHolder {
        return PromptChooseViewHolder(LayoutInflater.from(
            parent.context).inflate(R.layout.item_choose_prompt, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PromptChooseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
