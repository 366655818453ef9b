/*
 * Shows selectable goal titles in a RecyclerView and forwards taps to one registered listener.
 * Lists come in through ListAdapter's submitList and are diffed with SelectGoalDiffCallback. Each
 * row's background reflects the item's selected flag. A tap on an unselected item calls
 * onItemClick with its title, and a tap on a selected one calls onItemUnClick. Selection is not
 * toggled here, so the caller has to submit a list with the changed flag for the row to redraw.
 */
package com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.select_goal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemSelectGoalBinding
import app.chat.model.GoalItem as SelectGoal
import com.garrobex.aidate.presentation.adapters.diff_callback.SelectGoalDiffCallback

class SelectGoalAdapter :
    ListAdapter<SelectGoal, SelectGoalAdapter.SelectGoalViewHolder>(SelectGoalDiffCallback) {

    /**
     * Holds a single listener that setOnItemClickListener overwrites; while it is null, taps are
     * ignored.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item : String)
        fun onItemUnClick(item : String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGoalViewHolder {
        return SelectGoalViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_goal, parent, false)
        )
    }

    /**
     * Both overrides use currentList, the list last committed by the diff, so indexes line up with
     * the rows on screen.
     */
    override fun getItem(position: Int): SelectGoal {
        return currentList[position]
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: SelectGoalViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, position)
    }

    inner class SelectGoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSelectGoalBinding.bind(itemView)

        fun bind(item: SelectGoal, position: Int) {
            binding.apply {
                tvSelectGoal.text = item.title
                // Each branch sets a background so that a recycled row never keeps the drawable
                // from the item it showed before.
                if (item.selected) {
                    selectGoalLayout.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.bg_choose_prompt)
                } else {
                    selectGoalLayout.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bg_not_choose_prompt
                        )
                }
                // The item captured here keeps its flag until the row is rebound, so repeated taps
                // without a new list repeat the same callback.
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
