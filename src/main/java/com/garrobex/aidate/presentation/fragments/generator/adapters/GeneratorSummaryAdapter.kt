/*
 * Renders a summary as labelled rows in two layouts, chosen per item by its viewType. A simple row
 * shows a title and a value. A recycler row shows a title beside a nested horizontal list built
 * from the item's dataList. Every row hides its underline when it is the last one, so the final
 * row has no separator. The layouts share an abstract holder, so onBindViewHolder binds any row
 * the same way.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemGeneratorSummaryBinding
import com.garrobex.aidate.databinding.ItemGeneratorSummaryRecyclerBinding
import com.garrobex.aidate.domain.enteties.generator.SummaryItem

class GeneratorSummaryAdapter(private val itemsList: List<SummaryItem>) :
    RecyclerView.Adapter<GeneratorSummaryAdapter.GeneratorSummaryViewHolder>() {

    override fun getItemCount(): Int = itemsList.size

    /**
     * The item's viewType must equal one of the companion constants, or onCreateViewHolder throws
     * for it.
     */
    override fun getItemViewType(position: Int): Int {
        return itemsList[position].viewType
    }

    override fun onBindViewHolder(holder: GeneratorSummaryViewHolder, position: Int) {
        // The last-row flag is derived from the position. With 3 items, only position 2 gets true
        // and hides its underline.
        holder.onBind(itemsList[position], position == itemCount - 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneratorSummaryViewHolder {
        return when (viewType) {
            VIEW_TYPE_SIMPLE_TEXT -> {
                val binding = ItemGeneratorSummaryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GeneratorSummarySimpleViewHolder(binding)
            }

            VIEW_TYPE_RECYCLER -> {
                val binding = ItemGeneratorSummaryRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GeneratorSummaryRecyclerViewHolder(binding)
            }

            else -> {
                // Any viewType other than the two constants fails as soon as a holder is created.
                throw Exception("GeneratorSummaryAdapter : Unknown view type ($viewType)")
            }
        }
    }

    inner class GeneratorSummaryRecyclerViewHolder(private val binding: ItemGeneratorSummaryRecyclerBinding) :
        GeneratorSummaryViewHolder(binding.root) {
        override fun onBind(item: SummaryItem, isLastItem: Boolean) {
            binding.summaryUnderline.visibility = when(isLastItem){
                true -> View.GONE
                false -> View.VISIBLE
            }

            binding.summaryRecyclerLeftText.text = item.title

            val rv = binding.summaryRvRightText
            // A null or empty dataList clears the nested list.
            if (item.dataList?.isNotEmpty() == true) {
                // A new adapter and layout manager are created on every bind. With reverseLayout
                // set to true, the first string is laid out at the end edge of the row.
                rv.adapter = SummaryListItemsAdapter(item.dataList!!)
                rv.layoutManager =
                    LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.HORIZONTAL,
                        true
                    )
            } else {
                rv.adapter = null
            }
        }
    }

    inner class GeneratorSummarySimpleViewHolder(private val binding: ItemGeneratorSummaryBinding) :
        GeneratorSummaryViewHolder(binding.root) {
        override fun onBind(item: SummaryItem, isLastItem: Boolean) {
            binding.summaryUnderline.visibility = when(isLastItem){
                true -> View.GONE
                false -> View.VISIBLE
            }

            binding.summaryLeftText.text = item.title
            binding.summaryRightText.text = item.value
        }
    }

    /**
     * Lets onBindViewHolder call onBind without knowing which layout the holder inflated.
     */
    abstract inner class GeneratorSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onBind(item: SummaryItem, isLastItem: Boolean)
    }

    companion object {
        /**
         * These values must match the viewType carried by each SummaryItem.
         */
        const val VIEW_TYPE_SIMPLE_TEXT = 0
        const val VIEW_TYPE_RECYCLER = 1
    }
}
