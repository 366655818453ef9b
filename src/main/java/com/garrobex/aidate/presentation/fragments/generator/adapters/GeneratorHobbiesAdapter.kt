/*
 * Shows hobby options as a multi-select list that allows at most three checked items, storing the
 * checked state on each item. getSelected filters the items by isChecked. Every change passes that
 * list to onDefaultClick and its size to onUpdateSelectedCount. Saved hobbies in
 * selectedHobbiesList are restored while rows bind: matching items are checked as they bind, and
 * binding the last position ends the restore and sets the count.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemGeneratorSimpleBinding
import com.garrobex.aidate.domain.enteties.generator.ItemHobbiesGenerator
import com.garrobex.aidate.presentation.utils.GeneratorTranslateUtils

class GeneratorHobbiesAdapter(
    private val itemsList: List<ItemHobbiesGenerator>,
    private val onDefaultClick: (selectedItems: ArrayList<ItemHobbiesGenerator>) -> Unit,
    private val onUpdateSelectedCount: (selectedItems: Int) -> Unit,
    private val selectedHobbiesList: List<String>
) : RecyclerView.Adapter<GeneratorHobbiesAdapter.GeneratorHobbiesViewHolder>() {

    override fun getItemCount(): Int = itemsList.size

    /**
     * Number of checked hobbies.
     */
    private var selectedCount = 0

    /**
     * While this is false, saved hobbies are still being restored in onBind.
     */
    private var isRestored = false

    /**
     * Builds a new list on each call from the items' isChecked flags, in list order.
     */
    fun getSelected(): ArrayList<ItemHobbiesGenerator> {
        return ArrayList(itemsList.filter { it.isChecked })
    }

    override fun onBindViewHolder(holder: GeneratorHobbiesViewHolder, position: Int) {
        // The last-position flag tells onBind when the restore pass can end.
        holder.onBind(itemsList[position], position == itemCount - 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneratorHobbiesViewHolder {
        return GeneratorHobbiesViewHolder(
            binding = ItemGeneratorSimpleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class GeneratorHobbiesViewHolder(private val binding: ItemGeneratorSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun changePositionAndUpdate() {
            // Rebinds every row so each background follows the new checked states.
            notifyDataSetChanged()
        }

        fun onBind(item: ItemHobbiesGenerator, isLastItem: Boolean) {
            // Restoring lasts only until the last position binds, so items not bound before then
            // are not checked from the saved list. The count is taken from the saved list's size,
            // so it equals the number of saved prompts even when fewer items match.
            if (!isRestored && selectedHobbiesList.isNotEmpty()) {
                if(selectedHobbiesList.contains(item.prompt)){
                    item.isChecked = true
                    onDefaultClick(getSelected())
                }
                if(isLastItem){
                    isRestored = true
                    selectedCount = selectedHobbiesList.size
                    onUpdateSelectedCount(selectedCount)
                }
            }

            binding.generatorSimpleItemPremiumIv.visibility = View.GONE
            binding.generatorSimpleItemTextTv.text = GeneratorTranslateUtils.getHobbiesTranslate(item.title, binding.root.context)
            if (item.isChecked) binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item_selected)
            else binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item)
            binding.root.setOnClickListener {
                // Below three, a tap toggles the item. At three, a tap only unchecks an item that
                // is already checked, and a tap on an unchecked item is ignored. Example: with 2
                // checked, checking a third makes selectedCount 3, and after that only unchecking
                // works.
                if (selectedCount < 3) {
                    item.isChecked = !item.isChecked
                    val selected = getSelected()
                    onDefaultClick(selected)
                    selectedCount = selected.size
                    onUpdateSelectedCount(selected.size)
                    changePositionAndUpdate()
                } else if(item.isChecked) {
                    item.isChecked = false
                    val selected = getSelected()
                    onDefaultClick(selected)
                    selectedCount = selected.size
                    onUpdateSelectedCount(selected.size)
                    changePositionAndUpdate()
                }
            }
        }
    }

}
