/*
 * Shows settings as titled sections, each row hosting a nested vertical list driven by its own
 * SettingsAdapter. ProfileGroup pairs a title resource with that adapter. On bind, a section row
 * gets a new linear layout manager, the group's adapter and a divider.
 */
package com.garrobex.aidate.presentation.fragments.main.settings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemSettingsGroupBinding

class SettingsGroupAdapter(
    private val items: List<ProfileGroup>,
) : RecyclerView.Adapter<SettingsGroupAdapter.ProfileSectionViewHolder>() {

    class ProfileSectionViewHolder(private val binding: ItemSettingsGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(profileGroup: ProfileGroup) {
            val context = binding.root.context
            binding.title.setText(profileGroup.titleRes)
            binding.rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The group's adapter instance is reused each time the section binds, so its items
            // stay the same after recycling.
            binding.rv.adapter = profileGroup.adapter
            // A recycled holder may already have a divider, and this check stops dividers from
            // stacking on every rebind.
            if (binding.rv.itemDecorationCount == 0) binding.rv.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSectionViewHolder {
        val binding =
            ItemSettingsGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileSectionViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProfileSectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Groups are built by the caller, with the title as a string resource id.
     */
    class ProfileGroup(
        val titleRes: Int,
        val adapter: SettingsAdapter,
    )
}
