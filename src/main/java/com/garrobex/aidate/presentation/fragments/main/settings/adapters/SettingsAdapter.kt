/*
 * Renders a flat list of settings rows, picking one of five row layouts from each item's viewType
 * (0 to 4) and a matching holder. Each holder casts the item to the SettingsItem subtype it
 * expects, fills in the title and icon, and wires clicks to the item's doOnClick action. Text,
 * chooser and switch rows build an ItemUpdater that re-reads item.value into the row. It runs once
 * at bind time and is passed to the action so the action can redraw that row.
 */
package com.garrobex.aidate.presentation.fragments.main.settings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemSettingsChooserBinding
import com.garrobex.aidate.databinding.ItemSettingsRemoveBinding
import com.garrobex.aidate.databinding.ItemSettingsSimpleBinding
import com.garrobex.aidate.databinding.ItemSettingsSwitcherBinding
import com.garrobex.aidate.databinding.ItemSettingsTextEditorBinding
import app.settings.GenerationCallback as ItemUpdater
import app.settings.SettingsItem

class SettingsAdapter(
    private val items: List<SettingsItem>,
) : RecyclerView.Adapter<SettingsAdapter.ProfileViewHolder>() {

    /**
     * A shared abstract holder lets onBindViewHolder call bind without knowing which of the five
     * row kinds it holds.
     */
    abstract inner class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: SettingsItem)
    }

    override fun getItemCount() = items.size
    /**
     * The view type comes straight from the item, so it must be 0 to 4 or onCreateViewHolder
     * throws.
     */
    override fun getItemViewType(position: Int) = items[position].viewType
    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) = holder.bind(items[position])
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // Each number maps to one layout and holder, for example an item with viewType 2 gets a
        // switch row.
        return when (viewType) {
            0 -> {
                val binding = ItemSettingsSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsSimpleViewHolder(binding)
            }

            1 -> {
                val binding = ItemSettingsChooserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsChooserViewHolder(binding)
            }

            2 -> {
                val binding = ItemSettingsSwitcherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsSwitcherViewHolder(binding)
            }

            3 -> {
                val binding = ItemSettingsTextEditorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsTextViewHolder(binding)
            }

            4 -> {
                val binding = ItemSettingsRemoveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsRemoveViewHolder(binding)
            }

            else -> throw Exception("SettingsAdapter : Unknown view type ($viewType)")
        }
    }

    inner class SettingsSimpleViewHolder(private val binding: ItemSettingsSimpleBinding) :
        ProfileViewHolder(binding.root) {
        override fun bind(item: SettingsItem) {
            // The cast throws ClassCastException if an item's viewType does not match its subtype.
            item as SettingsItem.SimpleAction
            binding.title.setText(item.titleRes)
            binding.icon.setImageResource(item.imageRes)
            // The listener is replaced on every bind, so a recycled row never keeps a click for
            // its previous item.
            binding.root.setOnClickListener {
                item.doOnClick.action()
            }
        }
    }

    inner class SettingsTextViewHolder(private val binding: ItemSettingsTextEditorBinding) :
        ProfileViewHolder(binding.root) {
        override fun bind(item: SettingsItem) {
            item as SettingsItem.TextEditor
            binding.title.setText(item.titleRes)
            binding.icon.setImageResource(item.imageRes)
            // The lambda captures this binding and item, so calling update later redraws this row
            // from the item's current value.
            val updater = ItemUpdater {
                binding.value.setText((item.value.get() as CharSequence))
            }
            // Holders are recycled, so the value must be written on every bind or the row would
            // keep the previous item's text.
            updater.update()

            binding.root.setOnClickListener {
                // The updater is handed over so the action can refresh this row after it changes
                // the value.
                item.doOnClick.action(updater)
            }
        }
    }

    inner class SettingsChooserViewHolder(private val binding: ItemSettingsChooserBinding) :
        ProfileViewHolder(binding.root) {
        override fun bind(item: SettingsItem) {
            item as SettingsItem.Chooser
            binding.title.setText(item.titleRes)
            binding.icon.setImageResource(item.imageRes)
            val updater = ItemUpdater {
                binding.value.setText((item.value.get() as CharSequence))
            }
            updater.update()

            binding.root.setOnClickListener {
                item.doOnClick.action(updater)
            }
        }
    }

    inner class SettingsSwitcherViewHolder(val binding: ItemSettingsSwitcherBinding) :
        ProfileViewHolder(binding.root) {
        override fun bind(item: SettingsItem) {
            item as SettingsItem.Switcher
            binding.title.setText(item.titleRes)
            binding.icon.setImageResource(item.imageRes)
            // The value is cast to Boolean here, while text and chooser rows cast it to
            // CharSequence.
            val updater = ItemUpdater {
                binding.switcher.isChecked = (item.value.get() as Boolean)
            }
            updater.update()

            // The isPressed check skips changes the code makes itself, such as update at bind or
            // the toggle below, so only a real touch on the switch reports.
            binding.switcher.setOnCheckedChangeListener { btn, b -> if (btn.isPressed) item.doOnClick.action(b, updater) }

            // Tapping anywhere on the row flips the switch and reports the new state, for example
            // unchecked becomes checked and the action receives true.
            binding.root.setOnClickListener {
                val checked = binding.switcher.isChecked
                binding.switcher.isChecked = !checked
                item.doOnClick.action(!checked, updater)
            }
        }

    }

    inner class SettingsRemoveViewHolder(private val binding: ItemSettingsRemoveBinding) :
        ProfileViewHolder(binding.root) {
        override fun bind(item: SettingsItem) {
            // Built like the simple row, but with its own layout, and its action gets no updater.
            item as SettingsItem.RemoveAction
            binding.title.setText(item.titleRes)
            binding.icon.setImageResource(item.imageRes)

            binding.root.setOnClickListener {
                item.doOnClick.action()
            }
        }
    }

}
