/*
 * Shows a list of selectable titles in a RecyclerView and reports each tap to a single registered
 * listener. The list arrives through ListAdapter's submitList and is diffed with
 * LoveMostDiffCallback. Each row's background shows whether its item is selected. A tap sends the
 * title to onItemClick for an unselected item, or to onItemUnClick for a selected one. The adapter
 * never changes the selected flag itself, so the listener's owner must submit a new list with
 * updated flags before a row redraws.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.love_most

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemLoveMostBinding
import app.chat.model.LoveMostItem as LoveMost
import com.garrobex.aidate.presentation.adapters.diff_callback.LoveMostDiffCallback

class LoveMostAdapter :
    ListAdapter<LoveMost, LoveMostAdapter.LoveMostViewHolder>(LoveMostDiffCallback) {

    /**
     * Holds only one listener, and a later setOnItemClickListener call replaces it; taps made
     * before any listener is set are dropped by the safe calls.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: String)
        fun onItemUnClick(item: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveMostViewHolder {
        return LoveMostViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_love_most, parent, false)
        )
    }

    /**
     * Reads from currentList, the list last applied after diffing, so positions match what the
     * RecyclerView currently shows.
     */
    override fun getItem(position: Int): LoveMost {
        return currentList[position]
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: LoveMostViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, position)
    }

    inner class LoveMostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemLoveMostBinding.bind(itemView)

        fun bind(item: LoveMost, position: Int) {
            binding.apply {
                tvLoveMost.text = item.title
                if (item.selected) {
                    // bg_choose_prompt marks a selected row and bg_not_choose_prompt an unselected
                    // one; both branches assign a background because recycled views keep the
                    // previous row's drawable.
                    loveMostLayout.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.bg_choose_prompt)
                } else {
                    loveMostLayout.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bg_not_choose_prompt
                        )
                }
                // The lambda captures the item from this bind, so it reports the selected flag as
                // of the last bind; tapping an unselected row twice before a new list arrives
                // calls onItemClick twice.
                binding.root.setOnClickListener {
                    if (!item.selected) {
                        listener?.onItemClick(item.title)
                    } else {
                        listener?.onItemUnClick(item.title)
                    }
                }
            }
        }
    }
}
