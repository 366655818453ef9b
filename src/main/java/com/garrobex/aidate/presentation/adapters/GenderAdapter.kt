/*
 * Shows GenderChoose options in a RecyclerView and styles each row by its selected flag. Tapping
 * an unselected row hands that item to the registered OnItemClickListener, then calls
 * notifyDataSetChanged so every row is bound again. Tapping a selected row does nothing. The
 * adapter never changes selected itself, so the listener has to update the flags before the rows
 * redraw, or the highlight stays where it was.
 */
package com.garrobex.aidate.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemGenderBinding
import com.garrobex.aidate.domain.enteties.GenderChoose
import com.garrobex.aidate.presentation.adapters.diff_callback.GenderDiffCallback

class GenderAdapter : ListAdapter<GenderChoose, GenderAdapter.GenderViewHolder>(GenderDiffCallback) {
    private var listener: OnItemClickListener? = null

    override fun getItem(position: Int): GenderChoose = currentList[position]

    override fun getItemCount(): Int = currentList.size

    inner class GenderViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val binding = ItemGenderBinding.bind(itemView)

        fun bind(item: GenderChoose, position: Int){
            binding.tvGender.text = item.title

            // Both branches set the background and the text color because row views are reused.
            // Without the else branch, a recycled row could keep the previous item's highlight.
            if (item.selected) {
                binding.genderLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_choose_gender)
                binding.tvGender.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.choose_gender
                    )
                )
            } else {
                binding.genderLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_not_choose_gender)
                binding.tvGender.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.not_choose_gender
                    )
                )
            }

            // The click handler is set again on every bind, so it always acts on the item
            // currently shown in the row.
            binding.root.setOnClickListener {
                if (!item.selected) {
                    listener?.onItemClick(item)
                    // This rebinds all rows, not just the tapped one, so the old selection also
                    // loses its highlight.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderViewHolder {
        return GenderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gender, parent, false))
    }

    override fun onBindViewHolder(holder: GenderViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    interface OnItemClickListener {
        fun onItemClick(item: GenderChoose)
    }

    /**
     * The listener is optional. Without one, a tap only triggers the redraw.
     */
    public fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
