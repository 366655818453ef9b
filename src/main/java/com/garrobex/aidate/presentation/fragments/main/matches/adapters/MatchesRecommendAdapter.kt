/*
 * Shows recommended characters as cards with an avatar, a name and an online outline, and passes
 * the tapped card's Character to onCardClick. List diffing uses the imported PreviewDiffCallback
 * under a local alias. There is a single row type, so each holder is inflated from the same
 * binding.
 */
package com.garrobex.aidate.presentation.fragments.main.matches.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemMatchesRecomendedBinding
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.MatchesCharacter
import app.matches2.PreviewDiffCallback as MatchesRecommendedCharacterDiffCallback

class MatchesRecommendAdapter(
    private val onCardClick: (Character) -> Unit,
) : ListAdapter<MatchesCharacter, MatchesRecommendAdapter.MatchesRecommendVH>(
    MatchesRecommendedCharacterDiffCallback
) {

    inner class MatchesRecommendVH(private val binding: ItemMatchesRecomendedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every field and the click listener are set again on each bind, so a recycled holder
         * shows only the current item.
         */
        fun onBind(item: MatchesCharacter) = with(binding) {
            Glide.with(binding.root.context)
                .load(item.character.avatarUrl)
                .into(binding.ivMatchesRecommended)
            tvMatchesRecommended.text = item.character.name

            // The online outline is applied to every card no matter the character's status.
            binding.onlineMatchesRecommended.setBackgroundResource(R.drawable.online_outline)
            binding.root.setOnClickListener {
                onCardClick.invoke(item.character)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchesRecommendVH {
        val binding = ItemMatchesRecomendedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MatchesRecommendVH(binding)
    }

    override fun onBindViewHolder(holder: MatchesRecommendVH, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

}
