/*
 * Shows a list of choice cards whose selection is stored in the items themselves. A tap flips that
 * item's isSelected and rebinds only its row, which draws the card white when selected and grey
 * otherwise.
 */
package com.garrobex.aidate.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemWhoAreYouLookingBinding
import app.chat.model.WhoAreYouLookingItem as ItemWhoAreYouLooking

class WhoAreYouLookingAdapter(private val list: List<ItemWhoAreYouLooking>) :
    RecyclerView.Adapter<WhoAreYouLookingAdapter.WhoAreYouLookingViewHolder>() {

    /**
     * Declared inner so that the click handler can call the adapter's notifyItemChanged.
     */
    inner class WhoAreYouLookingViewHolder(val binding: ItemWhoAreYouLookingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: ItemWhoAreYouLooking) {
            binding.imageWhoAreYouLooking.setImageResource(item.imageRes)
            binding.textWhoAreYouLooking.setText(item.title)
            binding.root.setCardBackgroundColor(
                ContextCompat.getColor(binding.root.context,
                if (item.isSelected) R.color.white else R.color.grey_100)
            )
            binding.root.setOnClickListener {
                // Changes the item object held in the list, so whoever holds the same list sees
                // the new state without a callback.
                item.isSelected = !item.isSelected
                // Only this row is redrawn and other rows keep their state, so several items can
                // be selected at once.
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WhoAreYouLookingViewHolder {
        return WhoAreYouLookingViewHolder(
            ItemWhoAreYouLookingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: WhoAreYouLookingViewHolder, position: Int) {
        holder.onBind(list[position])
    }
}
