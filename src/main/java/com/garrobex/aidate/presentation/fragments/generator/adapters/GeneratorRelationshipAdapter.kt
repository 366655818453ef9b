/*
 * Shows relationship options as selectable tiles and keeps one of them highlighted. While nothing
 * is selected yet, onBind picks a starting row and reports it through the item's onDefaultClick
 * callback. That row is the custom item with saved text, or the row whose prompt equals
 * selectedPrompt, or row 0 when selectedPrompt is empty. A tap calls the item's callbacks
 * according to premium status and then moves the highlight, redrawing the old and new rows. All
 * view holders share the selection fields in the adapter, and setLastSelectedPosition steps the
 * selection back once.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemGeneratorPersonalityBinding
import com.garrobex.aidate.domain.enteties.generator.RelationshipGeneratorItem

class GeneratorRelationshipAdapter(
    private val list: List<RelationshipGeneratorItem>,
    private val isUserPremium: Boolean,
    private val selectedPrompt: String
) : RecyclerView.Adapter<GeneratorRelationshipAdapter.GeneratorRelationshipViewHolder>() {

    /**
     * Index of the highlighted row. A value of -1 means nothing is chosen yet, and only that state
     * lets onBind choose a starting row.
     */
    private var selectedPosition = -1
    /**
     * Selection before the most recent change, kept so setLastSelectedPosition can restore it.
     */
    private var lastSelectedPosition = -1

    /**
     * Saves the old index before overwriting it so that both the old and the new row get rebound
     * with their new backgrounds.
     */
    private fun changePositionAndUpdate(position: Int) {
        lastSelectedPosition = selectedPosition
        selectedPosition = position

        notifyItemChanged(lastSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: GeneratorRelationshipViewHolder, position: Int) {
        // The position is passed along so the holder can compare it with selectedPosition.
        holder.onBind(list[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneratorRelationshipViewHolder {
        val binding =
            ItemGeneratorPersonalityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GeneratorRelationshipViewHolder(binding)
    }

    inner class GeneratorRelationshipViewHolder(private val binding: ItemGeneratorPersonalityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: RelationshipGeneratorItem, position: Int) {
            // Custom text replaces the title only on the selected custom row whose customText is
            // non-empty. For example, a selected custom row with customText "Friends" shows
            // "Friends", and every other row shows its title.
            binding.generatorPersonalityTextTv.text =
                if (selectedPosition == position && item.isCustom && item.customText.isNotEmpty()) item.customText else item.title

            // The starting-selection checks run only while selectedPosition is -1, so the first
            // matching bind fixes the selection and later binds skip all three branches. For a
            // custom item, customText is passed as both the title and the prompt.
            if (selectedPosition == -1 && item.isCustom && item.customText.isNotEmpty()) {
                item.onDefaultClick(item.customText, item.customText, item.description)

                lastSelectedPosition = selectedPosition
                selectedPosition = position

                binding.generatorPersonalityTextTv.text = item.customText
            } else if (selectedPosition == -1 && selectedPrompt.isEmpty()) {
                list[0].onDefaultClick(list[0].titleForPrompt, list[0].prompt, list[0].description)

                lastSelectedPosition = 0
                selectedPosition = 0
            } else if (selectedPosition == -1 && selectedPrompt.isNotEmpty() && selectedPrompt == item.prompt) {
                item.onDefaultClick(item.titleForPrompt, item.prompt, item.description)

                lastSelectedPosition = selectedPosition
                selectedPosition = position
            }

            binding.generatorPersonalityMainImage.setImageResource(item.iconRes)
            // The premium badge is visible only for a premium item shown to a non-premium user.
            binding.generatorPersonalityPremium.visibility = when(isUserPremium){
                true -> View.GONE
                false -> when(item.isPremium){
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }

            // Both backgrounds are set explicitly because a recycled holder keeps the background
            // of the row it showed before.
            when (selectedPosition) {
                position -> {
                    binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item_selected)
                }

                else -> {
                    binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item)
                }
            }

            // The listener captures this bind's item and position and is replaced each time the
            // holder is rebound.
            binding.root.setOnClickListener {
                when(isUserPremium){
                    true -> when(item.isCustom){
                        true -> item.onCustomClick()
                        false -> item.onDefaultClick(item.titleForPrompt, item.prompt, item.description)
                    }

                    false -> when(item.isPremium){
                        true -> {
                            item.onPremiumClick()
                            // A non-premium user tapping a premium item gets only onPremiumClick,
                            // and the early return leaves the highlight where it was.
                            return@setOnClickListener
                        }
                        false -> when(item.isCustom){
                            true -> item.onCustomClick()
                            false -> item.onDefaultClick(item.titleForPrompt, item.prompt, item.description)
                        }
                    }
                }

                // Reached after a custom or default click, and moves the highlight to this row.
                changePositionAndUpdate(position)
            }
        }
    }

    /**
     * Restores the earlier index without calling the notify methods, so rows show the change only
     * when they are next bound.
     */
    fun setLastSelectedPosition(){
        selectedPosition = lastSelectedPosition
    }
}
