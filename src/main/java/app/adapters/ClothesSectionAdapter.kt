/*
 * Shows a vertical list of titled sections. Each row inflates a group layout whose inner
 * RecyclerView gets that section's own ListPromptAdapter in a three-column grid. The section list
 * is fixed when the adapter is built. Selection state lives in each inner adapter, not here.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemGeneratorSelectCategoryGroupBinding

/**
 * Outer list of a generator step: titled sections, each holding its own ListPromptAdapter.
 */
class ClothesSectionAdapter(
    private val sections: List<SectionItem>
) : RecyclerView.Adapter<ClothesSectionAdapter.SectionViewHolder>() {

    /** One section: its heading and the adapter of its options. */
    class SectionItem(
        @StringRes val titleId: Int,
        val adapter: ListPromptAdapter,
    )

    class SectionViewHolder(val binding: ItemGeneratorSelectCategoryGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One row per section. An empty list shows nothing and never reaches onBindViewHolder.
     */
    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        SectionViewHolder(ItemGeneratorSelectCategoryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        holder.binding.generatorTitleCategoryGroup.setText(section.titleId)
        // A fresh three-column GridLayoutManager is set on every bind. A recycled holder that is
        // rebound to another section therefore starts with a new layout manager rather than the
        // one it had before.
        holder.binding.generatorCategoryRvGroup.layoutManager = GridLayoutManager(holder.binding.root.context, 3)
        // Swapping in the section's adapter makes the inner list show that section's options.
        // Several holders may end up showing the same ListPromptAdapter instance over time.
        holder.binding.generatorCategoryRvGroup.adapter = section.adapter
    }
}
