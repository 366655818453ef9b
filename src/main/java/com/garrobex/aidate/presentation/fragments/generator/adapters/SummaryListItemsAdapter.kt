/*
 * Displays a list of strings as a row of text items, one per string. GeneratorSummaryAdapter uses
 * it as the nested horizontal list inside its recycler rows. The list is fixed at construction,
 * and each bind simply writes the string at that position into the item's text view.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemSummaryHobbyBinding

class SummaryListItemsAdapter(
    private val itemsList: List<String>
) : RecyclerView.Adapter<SummaryListItemsAdapter.SummaryListItemsViewHolder>() {

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: SummaryListItemsViewHolder, position: Int) {
        holder.onBind(itemsList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SummaryListItemsViewHolder {
        val binding =
            ItemSummaryHobbyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SummaryListItemsViewHolder(binding)
    }

    inner class SummaryListItemsViewHolder(val binding: ItemSummaryHobbyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets only the text, so a recycled holder shows exactly the current string.
         */
        fun onBind(item: String) {
            binding.itemSummaryHobbyTv.text = item
        }
    }
}
