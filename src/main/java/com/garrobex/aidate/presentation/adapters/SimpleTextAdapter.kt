/*
 * Shows a fixed list of text chips that toggle on tap. Each item's isSelected flag lives on the
 * item itself and is flipped in place, so the selection state stays in the caller's list objects.
 * Any number of items can be selected at once. Every toggle reports the item's name, its position
 * and the new state through onSelect.
 */
package com.garrobex.aidate.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemGeneratorSimpleBinding
import app.chat.model.SimpleTextItem as ItemSimpleText

class SimpleTextAdapter(
    val list: List<ItemSimpleText>,
    private val onSelect: (String, Int, Boolean) -> Unit
) : RecyclerView.Adapter<SimpleTextAdapter.SimpleTextViewHolder>() {

    inner class SimpleTextViewHolder(private val binding: ItemGeneratorSimpleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: ItemSimpleText, position: Int) {

            binding.generatorSimpleItemTextTv.text = item.name
            if (item.isSelected) {
                binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item_selected)
            } else {
                binding.root.setBackgroundResource(R.drawable.bg_generator_simple_item)
            }
            // position is the one captured at bind time. It stays valid because the adapter has no
            // way to add, remove or reorder items in its list.
            binding.root.setOnClickListener {
                // The flag is flipped first so onSelect receives the new state. The row is then
                // rebound so its background follows.
                item.isSelected = !item.isSelected
                onSelect(item.name, position, item.isSelected)
                notifyItemChanged(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SimpleTextViewHolder, position: Int) {
        holder.onBind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleTextViewHolder {
        return SimpleTextViewHolder(
            ItemGeneratorSimpleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
