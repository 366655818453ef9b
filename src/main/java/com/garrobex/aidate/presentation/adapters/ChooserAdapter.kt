/*
 * Shows a single-choice list of strings, each row with a radio button, and keeps track of the
 * chosen index. Tapping a row checks its radio button. The check listener then unchecks the
 * previously chosen button, saves the new index and checks the new one. radioButtons maps
 * positions to the bound buttons so that the previous choice can be found. The caller reads the
 * result with getSelectedIndex.
 */
package com.garrobex.aidate.presentation.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemInDialogChooserBinding
import com.garrobex.aidate.presentation.utils.dpToPx

class ChooserAdapter(
    private val firstSelectedIndex: Int,
    private val smallerSize: Boolean
) :
    RecyclerView.Adapter<ChooserAdapter.ChooserViewHolder>() {

    private var items: List<String> = listOf()
    /**
     * Starts at the constructor's index. After that it changes when the user picks a row or when
     * setSelectedIndex is called.
     */
    private var selectedIndex: Int = firstSelectedIndex
    /**
     * Each time a position is bound, its entry is overwritten with the button now showing that
     * position.
     */
    private val radioButtons = mutableMapOf<Int, RadioButton>()

    inner class ChooserViewHolder(private val binding: ItemInDialogChooserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, isLast: Boolean, onChosen: () -> Unit, onReadyRb: (RadioButton) -> Unit) {
            Log.d("tag_lang", "bind $item")
            binding.container.layoutParams = binding.container.layoutParams.apply {
                // Rows are 52 dp tall when smallerSize is set and 74 dp otherwise.
                height = dpToPx(if(smallerSize) { 52 } else { 74 }).toInt()
            }
            binding.chooserItemText.text = item
            binding.chooserItemRadioButton.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) { onChosen() }
            }
            binding.root.setOnClickListener {
                binding.chooserItemRadioButton.isChecked = true
            }
            // The check listener is attached first, so checking the button here for the selected
            // row runs onChosen. That call sets the same index again.
            onReadyRb(binding.chooserItemRadioButton)
            // The divider is hidden under the last row only.
            binding.itemDivider.isVisible = !isLast
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getSelectedIndex(): Int = selectedIndex

    override fun onBindViewHolder(holder: ChooserViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position == items.lastIndex, {
            radioButtons[selectedIndex]?.isChecked = false
            // indexOf finds the first match, so when strings are duplicated the selection goes to
            // the earliest one.
            selectedIndex = items.indexOf(item)
            radioButtons[selectedIndex]?.isChecked = true
        }) {
            radioButtons[position] = it
            it.isChecked = selectedIndex == position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserViewHolder {
        val v = ItemInDialogChooserBinding.inflate(
            LayoutInflater
                .from(parent.context),
            parent,
            false
        )
        return ChooserViewHolder(v)
    }

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectedIndex(currentIndex: Int) {
        // This only updates the stored index. Buttons on screen keep their checked state until
        // their rows are bound again.
        selectedIndex = currentIndex
    }

}
