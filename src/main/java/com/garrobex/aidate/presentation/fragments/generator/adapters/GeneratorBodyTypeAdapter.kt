/*
 * Shows body-type options in a RecyclerView as a single-choice list. It highlights one row and
 * reports each choice through onClick with the item's textForPrompt and prompt. selectedPosition
 * is the highlighted row and lastSelectedPosition the one before it, so a tap redraws only those
 * two rows. The first choice is made while binding: with no saved prompt the first item bound is
 * reported, otherwise the item whose prompt equals selectedPrompt.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemGeneratorBodyTypeBinding
import com.garrobex.aidate.domain.enteties.generator.GeneratorBodyTypeItem

class GeneratorBodyTypeAdapter(private val list: List<GeneratorBodyTypeItem>, private val onClick: (String, String) -> Unit, private val selectedPrompt: String) :
    RecyclerView.Adapter<GeneratorBodyTypeAdapter.GeneratorBodyTypeViewHolder>() {

    /**
     * -1 means nothing is chosen yet, and binding only applies the first choice while it holds.
     * Once a position is stored, later binds only draw rows.
     */
    private var selectedPosition = -1
    private var lastSelectedPosition = -1

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: GeneratorBodyTypeViewHolder, position: Int) {
        holder.onBond(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneratorBodyTypeViewHolder {
        return GeneratorBodyTypeViewHolder(
            binding = ItemGeneratorBodyTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class GeneratorBodyTypeViewHolder(private val binding: ItemGeneratorBodyTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBond(item: GeneratorBodyTypeItem, position: Int) {
            // With no saved prompt, the item being bound is reported but row 0 is the row marked,
            // whatever position is bound. With a saved prompt, rows are reported only when their
            // prompt matches, and only until one match stores its position.
            if (selectedPosition == -1 && selectedPrompt.isEmpty()) {
                onClick(item.textForPrompt, item.prompt)
                selectedPosition = 0
                lastSelectedPosition = 0
            } else if (selectedPosition == -1 && selectedPrompt.isNotEmpty() && selectedPrompt == item.prompt) {
                onClick(item.textForPrompt, item.prompt)
                lastSelectedPosition = selectedPosition
                selectedPosition = position
            }
            binding.generatorBodyTypeImage.setImageResource(item.imageRes)
            binding.generatorBodyTypeText.setText(item.text)
            // Backgrounds are set in both branches because recycled holders keep the styling of
            // the row they showed before.
            if (selectedPosition == position) {
                binding.root.setBackgroundResource(R.drawable.bg_generator_body_type_selected)
                binding.generatorBodyTypeText.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.paywall_product_red)
            } else {
                binding.root.setBackgroundResource(R.drawable.bg_generator_body_type)
                binding.generatorBodyTypeText.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.black_transparent)
            }
            // The old row is saved before the choice moves, so both notifyItemChanged calls rebind
            // the previously highlighted row and the new one. Tapping the row already chosen
            // rebinds it twice and reports it again.
            binding.root.setOnClickListener {
                lastSelectedPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(selectedPosition)
                onClick(item.textForPrompt, item.prompt)
            }
        }
    }
}
