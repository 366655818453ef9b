/*
 * Shows generator options as selectable tiles with one highlighted row, and reports the choice
 * through callbacks on each item. While no row is selected, onBind sets a starting selection. That
 * is a custom item with saved text, or the row whose prompt equals selectedPrompt, or row 0 if
 * selectedPrompt is empty. A tap dispatches to onCustomClick, onDefaultClick or onPremiumClick and
 * then always moves the highlight. The selection indices live in the adapter and are shared by all
 * holders; setLastSelectedPosition rolls them back one step.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemGeneratorSimpleBinding
import com.garrobex.aidate.domain.enteties.generator.SimpleItemGenerator

class GeneratorSimpleAdapter(
    private val items: List<SimpleItemGenerator>,
    private val isUserPremium: Boolean,
    private val selectedPrompt: String
) : RecyclerView.Adapter<GeneratorSimpleAdapter.GeneratorSimpleViewHolder>() {

    /**
     * Highlighted row index, or -1 before any selection; the -1 state triggers the
     * starting-selection logic in onBind.
     */
    private var selectedPosition = -1
    /**
     * Previous selection, restored by setLastSelectedPosition.
     */
    private var lastSelectedPosition = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GeneratorSimpleViewHolder, position: Int) {
        holder.onBind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneratorSimpleViewHolder {
        val binding = ItemGeneratorSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GeneratorSimpleViewHolder(binding)
    }

    inner class GeneratorSimpleViewHolder(private val binding: ItemGeneratorSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * As an inner class, the holder updates the adapter's shared indices and redraws both the
         * old and the new row.
         */
        private fun changePositionAndUpdate(position: Int){
            lastSelectedPosition = selectedPosition
            selectedPosition = position

            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
        }

        fun onBind(item: SimpleItemGenerator, position: Int) {
            // Saved custom text is shown only on the selected custom row, and every other row
            // shows its title.
            binding.generatorSimpleItemTextTv.text =
                if (selectedPosition == position && item.isCustom && item.customText.isNotEmpty()) item.customText else item.title

            if (selectedPosition == -1 && item.isCustom && item.customText.isNotEmpty()) {
                // The first argument of onDefaultClick is the background image link, with null
                // passed as an empty string. A custom item passes its customText for both of the
                // other arguments.
                item.onDefaultClick(item.linkForBgImage.orEmpty(), item.customText, item.customText)

                lastSelectedPosition = selectedPosition
                selectedPosition = position

                binding.generatorSimpleItemTextTv.text = item.customText
            } else if (selectedPosition == -1 && selectedPrompt.isEmpty()) {
                val defaultItem = items[0]
                defaultItem.onDefaultClick(defaultItem.linkForBgImage.orEmpty(), defaultItem.titleForPrompt, defaultItem.prompt)

                lastSelectedPosition = 0
                selectedPosition = 0
            } else if (selectedPosition == -1 && selectedPrompt.isNotEmpty() && selectedPrompt == item.prompt) {
                item.onDefaultClick(item.linkForBgImage.orEmpty(), item.titleForPrompt, item.prompt)

                lastSelectedPosition = selectedPosition
                selectedPosition = position
            }

            // The premium badge appears only when the user is not premium and the item is premium.
            binding.generatorSimpleItemPremiumIv.visibility = when(isUserPremium){
                true -> View.GONE
                false -> when(item.isPremium){
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }

            // Both branches set a background because recycled holders keep the previous one.
            when (selectedPosition) {
                position -> {
                    binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item_selected)
                }

                else -> {
                    binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item)
                }
            }

            binding.root.setOnClickListener {
                when(isUserPremium){
                    true -> when(item.isCustom){
                        true -> item.onCustomClick()
                        false -> item.onDefaultClick(item.linkForBgImage.orEmpty(), item.titleForPrompt, item.prompt)
                    }

                    false -> when(item.isPremium){
                        // Unlike the other adapter, there is no early return here, so a premium
                        // item becomes highlighted after onPremiumClick.
                        true -> item.onPremiumClick()
                        false -> when(item.isCustom){
                            true -> item.onCustomClick()
                            false -> item.onDefaultClick(item.linkForBgImage.orEmpty(), item.titleForPrompt, item.prompt)
                        }
                    }
                }

                // Runs for every tap branch and moves the highlight to this row.
                changePositionAndUpdate(position)
            }
        }
    }

    /**
     * Only reassigns the index and issues no notify call, so visible rows update on their next
     * bind.
     */
    fun setLastSelectedPosition(){
        selectedPosition = lastSelectedPosition
    }
}
