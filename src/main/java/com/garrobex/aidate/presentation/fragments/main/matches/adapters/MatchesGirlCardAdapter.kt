/*
 * Renders a list of MatchesItem as either character match cards or a call-to-action row, choosing
 * the layout from each item's viewType. getItemViewType reads that field, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder passes the item to the holder's own onBind.
 * Taps hand the row's Character to the callbacks given in the constructor. The subscription flag
 * and the remote-config value are both fixed when the adapter is created, so they don't change
 * while it lives.
 */
package com.garrobex.aidate.presentation.fragments.main.matches.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.ItemCreatePerfectGirlBinding
import com.garrobex.aidate.databinding.ItemMatchesCardBinding
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.MatchesItem
import com.garrobex.aidate.presentation.utils.LevelUtils
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.lvsmsmvh.infinitelibrary.InfiniteAnim

class MatchesGirlCardAdapter(
    private val onGalleryOpen: (Character) -> Unit,
    private val onCardClick: (Character) -> Unit,
    private val onAvatarClick: (Character) -> Unit,
    private val isUserSubscribed: Boolean,
    private val anim: InfiniteAnim
) : ListAdapter<MatchesItem, MatchesGirlCardAdapter.MatchesGirlViewHolder>(
    MatchesCharacterDiffCallback
) {
    /**
     * Read once at construction; a new remote-config value only takes effect in a new adapter.
     * Only the value 2 enables the avatar tap handler in onBind.
     */
    private val isNeedNavigationToCharacter =
        RemoteConfigManager.needToGoToProfileFromChats()
    /**
     * These constants must match the viewType values carried by MatchesItem, since getItemViewType
     * returns that field unchanged.
     */
    companion object {
        const val VIEW_TYPE_GIRL = 0
        const val VIEW_TYPE_CREATE_PERFECT_GIRL = 1
    }

    /**
     * Binds a full match card; it needs item.matchesCharacter to be present.
     */
    inner class MatchesGirlCardVH(private val binding: ItemMatchesCardBinding) :
        MatchesGirlViewHolder(binding.root) {
        override fun onBind(item: MatchesItem) {
            // If an item has no matchesCharacter, nothing is bound and the holder keeps whatever
            // views and listeners it had before.
            val character = item.matchesCharacter ?: return

            Glide.with(binding.root.context)
                .load(character.character.avatarUrl)
                .into(binding.itemMatchesImage)

            binding.itemMatchesTitle.text = character.character.name
            binding.itemMatchesRole.text = character.character.role

            // Premium messages are masked only for users who are not subscribed; subscribers and
            // non-premium messages show the raw text.
            val message = if (character.isMessagePremium && !isUserSubscribed) {
                changeLettersToAsterisks(character.message)
            } else {
                character.message
            }
            binding.itemMatchesDesc.text = message
            // Unread messages get bold white text and an unread count, and read ones get normal
            // weight and the read color. Both branches set every attribute, so a recycled holder
            // doesn't carry over the previous row's style.
            if (!character.isMessageRead) {
                binding.itemMatchesDesc.setTypeface(null, Typeface.BOLD)
                binding.itemMatchesDesc.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )

                binding.itemMatchesLeftMessages.visibility = View.VISIBLE
                binding.itemMatchesLeftMessages.text = character.unreadMessages.toString()


            } else {
                binding.itemMatchesDesc.setTypeface(null, Typeface.NORMAL)
                binding.itemMatchesDesc.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.message_is_read_color
                    )
                )

                binding.itemMatchesLeftMessages.visibility = View.GONE
            }
            val onlineIcon =
                if (character.character.isOnline) R.drawable.online else R.drawable.ofline
            binding.itemMatchesOnline.setImageResource(
                onlineIcon
            )

            // The level number and the progress within that level both come from the same total
            // exp, and the bar's max is the fixed LevelUtils.LEVEL_EXP.
            val currentLevel = LevelUtils.expToLvl(character.character.exp)
            binding.itemMatchesLevel.text = currentLevel.toString()
            binding.itemMatchesProgress.setProgress(
                LevelUtils.totalExpToLvlExp(character.character.exp)
            )
            binding.itemMatchesProgress.max = LevelUtils.LEVEL_EXP

            // A blank gallery URL hides both the gallery button and the locked count. INVISIBLE
            // keeps their space in the layout.
            if (character.character.baseGalleryUrl.isBlank()) {
                binding.itemMatchesGallery.visibility = View.INVISIBLE
                binding.itemMatchesLockedImages.visibility = View.INVISIBLE
            } else {

                binding.itemMatchesGallery.visibility = View.VISIBLE
                // The locked count appears only when it is positive, so zero or negative values
                // leave the badge hidden.
                if (character.lockedGalleryImages > 0) {
                    binding.itemMatchesLockedImages.visibility = View.VISIBLE
                    binding.itemMatchesLockedImages.text =
                        character.lockedGalleryImages.toString()
                } else {
                    binding.itemMatchesLockedImages.visibility = View.INVISIBLE
                }
            }
            binding.itemMatchesGallery.setOnClickListener {
                onGalleryOpen.invoke(character.character)
            }
            binding.root.setOnClickListener {
                onCardClick.invoke(character.character)
            }

            // The avatar listener is attached only when the remote value equals 2; otherwise no
            // listener is set here.
            if (isNeedNavigationToCharacter == 2L){
                binding.itemMatchesImage.setOnClickListener {
                    onAvatarClick.invoke(character.character)
                }
            }
        }
    }

    /**
     * A call-to-action row that starts the shared InfiniteAnim on its button and calls the item's
     * optional onPerfectGirlClick on tap; a null callback makes the tap do nothing.
     */
    inner class CreatePerfectGirlViewHolder(private val binding: ItemCreatePerfectGirlBinding) :
        MatchesGirlViewHolder(binding.root) {
        override fun onBind(item: MatchesItem) {
            anim.doDefaultAnimOn(binding.btnLayout)
            binding.btnLayout.setOnClickListener {
                item.onPerfectGirlClick?.invoke()
            }

        }
    }

    /**
     * Common base, so both row types can be bound through a single onBind(item) call.
     */
    abstract inner class MatchesGirlViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onBind(item: MatchesItem)
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]

        return item.viewType
    }

    /**
     * Any viewType other than the two constants throws, so every MatchesItem must carry one of
     * them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchesGirlViewHolder {
        return when (viewType) {
            VIEW_TYPE_GIRL -> {
                val binding = ItemMatchesCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MatchesGirlCardVH(binding)
            }

            VIEW_TYPE_CREATE_PERFECT_GIRL -> {
                val binding = ItemCreatePerfectGirlBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CreatePerfectGirlViewHolder(binding)
            }

            else -> throw Exception("MatchesGirlCardAdapter : Unknown view type ($viewType)")
        }
    }

    override fun onBindViewHolder(holder: MatchesGirlViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    // Hides the text of premium messages by replacing every letter with '*'
    private fun changeLettersToAsterisks(input: String): String {
        // Digits, spaces and punctuation pass through unchanged, so "Hi 5!" becomes "** 5!".
        return input.map { char ->
            if (char.isLetter()) '*' else char
        }.joinToString("")
    }
}
