package app.matches2

import app.animation.ViewAnimationHost
import app.chat.model.MatchesItem

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.garrobex.aidate.databinding.ItemCreatePerfectGirlBinding
import com.garrobex.aidate.databinding.ItemMatchesCardBinding
import com.garrobex.aidate.presentation.utils.LevelUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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

/**
 * Matches Screen Adapter
 * Displays girl cards with the following structure:
 * - Girl cards showing: avatar, name, role, message preview, level, progress, unread badges
 * - Action card
 *
 * Uses MatchesItem wrapper with viewType:
 * - Type 0: Girl card, contains MatchedCharacter
 * - Type 1: Action card
 */
class MatchesGirlCardAdapter(
    private val onItemClick: ((Any) -> Unit)?,
    private val onLikeClick: ((Any) -> Unit)?,
    val onSendClick: ((Any) -> Unit)?,
    private val isPremium: Boolean,
    private val anim: ViewAnimationHost
) : ListAdapter<MatchesItem, RecyclerView.ViewHolder>(MatchItemDiffCallback) {

    /**
     * Remote config value for navigation mode.
     * Falls back to the default value when the config is unavailable or 0.
     */
    private val goToProfileMode: Long = try {
        // Read once when the adapter is built, so later config changes need a new adapter. A
        // stored 0 counts as unset. The defaults map must hold a Long under this key, or the cast
        // throws.
        FirebaseRemoteConfig.getInstance().getLong("GO_TO_PROFILE_FROM_CHATS")
            .takeIf { it != 0L } ?: RemoteConfigManager.defaults["GO_TO_PROFILE_FROM_CHATS"] as Long
    } catch (e: IllegalStateException) {
        // If ConfigProvider throws IllegalStateException, the bundled default is used instead.
        RemoteConfigManager.defaults["GO_TO_PROFILE_FROM_CHATS"] as Long
    }

    /**
     * Each item's viewType must be 0 or 1, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].viewType
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MatchBaseViewHolder subclasses.
        val item = currentList[position]
        (holder as MatchBaseViewHolder).bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MatchViewHolder(
                ItemMatchesCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            1 -> ActionViewHolder(
                ItemCreatePerfectGirlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> throw Exception("MatchesGirlCardAdapter : Unknown view type ($viewType)")
        }
    }

    // =========================================================================
    // View Holders
    // =========================================================================

    /**
     * Abstract base ViewHolder
     * All view holders must implement bind() to display their content
     */
    abstract inner class MatchBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: MatchesItem)
    }

    /**
     * Girl card ViewHolder
     * Displays character avatar, name, role, message preview, and metadata
     */
    inner class MatchViewHolder(private val binding: ItemMatchesCardBinding) : MatchBaseViewHolder(binding.root) {
        override fun bind(item: MatchesItem) {
            // A type-0 item without matchesCharacter is left unbound.
            val data = item.matchesCharacter ?: return
            val context = binding.root.context
            Glide.with(context)
                .load(data.character.avatarUrl)
                .into(binding.itemMatchesImage)
            binding.itemMatchesTitle.text = data.character.name
            binding.itemMatchesRole.text = data.character.role

            // Show message preview (locked if premium and user is not premium)
            val messageText =
                if (data.isMessagePremium && !isPremium) {
                    // Only letters are masked, so length, spacing and punctuation survive. For
                    // example, "Hi, Ann!" becomes "**, ***!".
                    data.message.map { c -> if (c.isLetter()) '*' else c }.joinToString("")
                } else {
                    data.message
                }
            val textView = binding.itemMatchesDesc

            textView.text = messageText

            val unreadBadge = binding.itemMatchesLeftMessages

            // Holders are recycled, so every style set in one branch is reset in the other.
            if (!data.isMessageRead) {
                textView.setTypeface(null, Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                unreadBadge.visibility = View.VISIBLE
                unreadBadge.text = data.unreadMessages.toString()
            } else {
                textView.setTypeface(null, Typeface.NORMAL)
                textView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.whiteA50))
                unreadBadge.visibility = View.GONE
            }

            // Update online status indicator
            val statusIcon = if (data.character.isOnline) R.drawable.ic_online else R.drawable.ic_offline
            binding.itemMatchesOnline.setImageResource(statusIcon)

            // Show character level (from experience points)
            binding.itemMatchesLevel.text =
                LevelUtils.expToLvl(data.character.exp).toString()

            // Progress to next level
            binding.itemMatchesProgress.progress =
                LevelUtils.totalExpToLvlExp(data.character.exp)
            // The bar's range comes from the same exp value as the level shown above.
            binding.itemMatchesProgress.max =
                LevelUtils.LEVEL_EXP

            // Show locked photos count if character has hidden gallery photos
            val isGalleryEmpty = data.character.baseGalleryUrl.isBlank()

            // INVISIBLE rather than GONE keeps the views' space, so the card layout does not shift
            // between cards.
            if (isGalleryEmpty) {
                binding.itemMatchesGallery.visibility = View.INVISIBLE
                binding.itemMatchesLockedImages.visibility = View.INVISIBLE
            } else {
                // Gallery exists - show locked icon
                binding.itemMatchesGallery.visibility = View.VISIBLE

                // Show count only if positive
                if (data.lockedGalleryImages > 0) {
                    // A count of zero or less keeps the icon but hides the number.
                    binding.itemMatchesLockedImages.visibility = View.VISIBLE
                    binding.itemMatchesLockedImages.text = data.lockedGalleryImages.toString()
                } else {
                    binding.itemMatchesLockedImages.visibility = View.INVISIBLE
                }
            }

            // Set click listeners directly
            binding.itemMatchesGallery.setOnClickListener { onSendClick?.invoke(data) }
            // Listeners are reassigned on every bind so they capture this item's data, not the
            // data of an earlier item bound to the holder.
            binding.root.setOnClickListener { onItemClick?.invoke(data) }

            // Handle avatar click for mode 2
            if (goToProfileMode == 2L) {
                // goToProfileMode is fixed per adapter, so either every avatar gets this listener
                // or none does.
                binding.itemMatchesImage.setOnClickListener { onLikeClick?.invoke(data) }
            }
        }
    }

    /**
     * Action card ViewHolder
     */
    inner class ActionViewHolder(private val binding: ItemCreatePerfectGirlBinding) : MatchBaseViewHolder(binding.root) {
        override fun bind(item: MatchesItem) {
            // Called on every bind, so the animation restarts each time the card is rebound.
            anim.startAnimation(binding.btnLayout, pulse())
            // Passes the whole MatchesItem, unlike girl cards, which pass MatchedCharacter.
            binding.btnLayout.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    /** The banner button's pulse: a slight endless scale up and back. */
    private fun pulse(): Animation = ScaleAnimation(
        1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 700
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
}
