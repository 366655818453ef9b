/*
 * Shows a list of titled sections, each with its own nested RecyclerView that wraps a
 * GeneratorSimpleAdapter supplied by the caller. The outer adapter only passes each
 * SimpleGeneratorGroup to its view holder. The holder sets the section title, lays out the nested
 * items with a Flexbox row layout, and attaches the group's adapter.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemGeneratorSelectCategoryGroupBinding
import com.garrobex.aidate.presentation.fragments.generator.adapters.GeneratorSimpleAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class GeneratorSimpleGroupAdapter(
    private val items: List<SimpleGeneratorGroup>
) : RecyclerView.Adapter<GeneratorSimpleGroupAdapter.GeneratorSimpleSectionViewHolder>() {

    /**
     * Holds a string resource for the heading and a nested adapter. The group owns the nested
     * adapter, so a recycled holder picks up whichever adapter belongs to the position it is bound
     * to.
     */
    class SimpleGeneratorGroup(
        @StringRes val title: Int,
        val adapter: GeneratorSimpleAdapter,
    )

    class GeneratorSimpleSectionViewHolder(
        private val binding: ItemGeneratorSelectCategoryGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(group: SimpleGeneratorGroup) {
            val context = binding.root.context

            with(binding) {
                generatorTitleCategoryGroup.setText(group.title)
                with(generatorCategoryRvGroup) {
                    // A new Flexbox manager is created on every bind. ROW places the nested items
                    // along the horizontal axis.
                    val manager =
                        FlexboxLayoutManager(context).apply { flexDirection = FlexDirection.ROW }
                    layoutManager = manager
                    adapter = group.adapter
                    // Holders are recycled across positions, so without this check every rebind
                    // would stack one more divider onto the same RecyclerView.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: GeneratorSimpleSectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneratorSimpleSectionViewHolder {
        val binding =
            ItemGeneratorSelectCategoryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GeneratorSimpleSectionViewHolder(binding)
    }

}
