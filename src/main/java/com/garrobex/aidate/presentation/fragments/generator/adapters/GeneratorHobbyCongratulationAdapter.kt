/*
 * Lists hobby strings as tags in a RecyclerView, one row per string. Each tag is shown with a
 * leading '#', and rows have no click handling or selection state.
 */
package com.garrobex.aidate.presentation.fragments.generator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrobex.aidate.databinding.ItemCongratulationHobbyBinding

class GeneratorHobbyCongratulationAdapter(private val hobbyList: List<String>) :
    RecyclerView.Adapter<GeneratorHobbyCongratulationAdapter.GeneratorHobbyCongratulationViewModel>() {

    override fun getItemCount(): Int = hobbyList.size

    override fun onBindViewHolder(holder: GeneratorHobbyCongratulationViewModel, position: Int) {
        holder.onBind(hobbyList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneratorHobbyCongratulationViewModel {
        return GeneratorHobbyCongratulationViewModel(
            binding = ItemCongratulationHobbyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The holder keeps no state beyond its binding, so each bind fully rewrites the row's text.
     */
    inner class GeneratorHobbyCongratulationViewModel(private val binding: ItemCongratulationHobbyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(hobby: String) {
            // The string is shown as given, with no translation; for example 'music' becomes
            // '#music'.
            binding.generatorCongratulationHobbyTag.text = "#$hobby"
        }
    }

}
