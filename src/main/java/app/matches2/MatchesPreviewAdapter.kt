/*
 * Shows matched characters as a list of preview cards with avatar and name, and diffs list updates
 * through PreviewDiffCallback. Tapping a card passes its MatchedCharacter to the optional callback
 * given to the constructor. When that callback is null, taps do nothing.
 */
package app.matches2

import com.garrobex.aidate.databinding.ItemMatchesRecomendedBinding
import app.chat.model.MatchedCharacter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrobex.aidate.R

/**
 * Matches Screen Adapter
 * Displays matched characters as preview cards
 */
class MatchesPreviewAdapter(private val binding: ((Any?) -> Any?)?) :
    ListAdapter<MatchedCharacter, RecyclerView.ViewHolder>(PreviewDiffCallback) {
    /**
     * The cast holds because onCreateViewHolder builds a PreviewViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PreviewViewHolder).bind(currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PreviewViewHolder(
            ItemMatchesRecomendedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class PreviewViewHolder(private val binding: ItemMatchesRecomendedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MatchedCharacter) {
            val context = binding.root.context
            Glide.with(context)
                .load(data.character.avatarUrl)
                .into(binding.ivMatchesRecommended)
            binding.tvMatchesRecommended.text = data.character.name

            val backgroundResId =
                    R.drawable.group_2

            binding.onlineMatchesRecommended.setBackgroundResource(backgroundResId)

            binding.root.setOnClickListener {
                // The holder's own binding field hides the adapter's callback property of the same
                // name, so the adapter-qualified reference is needed to reach the callback.
                this@MatchesPreviewAdapter.binding?.invoke(data)
            }
        }
    }
}
