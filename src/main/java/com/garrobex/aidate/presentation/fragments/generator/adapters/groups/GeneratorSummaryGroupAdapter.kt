/*
 * Shows a list of titled sections, each holding a vertical nested RecyclerView backed by a
 * GeneratorSummaryAdapter taken from the group. The outer adapter maps a position to a
 * GeneratorSummaryGroup. The holder then sets the title, installs a linear layout manager and the
 * group's adapter, and adds one divider.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemGeneratorSummaryGroupBinding
import com.garrobex.aidate.presentation.fragments.generator.adapters.GeneratorSummaryAdapter

class GeneratorSummaryGroupAdapter(
    private val items: List<GeneratorSummaryGroup>
) : RecyclerView.Adapter<GeneratorSummaryGroupAdapter.GeneratorSummaryGroupViewHolder>() {


    class GeneratorSummaryGroupViewHolder(
        private val binding: ItemGeneratorSummaryGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(group: GeneratorSummaryGroup) {
            // The ctx label is needed because inside the nested with blocks, this refers to the
            // binding and then to the RecyclerView. this@ctx reaches the Context for the layout
            // manager and the divider.
            with(binding.root.context) ctx@{
                with(binding) {
                    generatorTitleSummaryGroup.setText(group.title)
                    with(generatorRvSummaryGroup) {
                        // A fresh vertical, non-reversed linear manager is assigned on each bind,
                        // replacing the one from the position this holder last showed.
                        layoutManager =
                            LinearLayoutManager(this@ctx, RecyclerView.VERTICAL, false)
                        adapter = group.adapter
                        // Without this guard, each rebind of a recycled holder would add another
                        // divider decoration.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(DividerItemDecoration(this@ctx, RecyclerView.VERTICAL))
                        }
                    }
                }
            }

        }

    }

    /**
     * Pairs a heading resource with the nested adapter that shows that section's rows.
     */
    class GeneratorSummaryGroup(
        @StringRes val title: Int,
        val adapter: GeneratorSummaryAdapter,
    )

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: GeneratorSummaryGroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneratorSummaryGroupViewHolder {
        val binding = ItemGeneratorSummaryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GeneratorSummaryGroupViewHolder(binding)
    }

}
