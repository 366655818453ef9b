/*
 * Fills each swipe card of the pairing stack from a Character and wires its like and dislike
 * buttons to the card stack. onCreateViewHolder inflates the item layout and checks each required
 * child before building the binding. onBindViewHolder then sets the text, status, avatar and
 * premium marks, and shows the description and interest tags only when two remote flags allow it.
 * Both buttons act through cardStack, so the owner must assign it and the characters list. Until
 * cardStack is set, taps do nothing.
 */
package app.pairing

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.types.hasPremium
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.databinding.ItemSearchPairBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.ArrayList

/**
 * compact only matters off tablets, where it picks the gender drawable variant.
 */
class CharacterAdapter(
    private val compact: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A plain property: assigning a new list does not notify the RecyclerView, so the caller must
     * do that.
     */
    var characters: List<Character> = emptyList()
    /**
     * SwipeButtonListener reads this at tap time; while it is null, both buttons are no-ops.
     */
    var cardStack: CardStackHolder? = null

    inner class CharacterViewHolder(val binding: ItemSearchPairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = characters.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns CharacterViewHolder.
        val holder = (holder as CharacterViewHolder)
        val character = characters[position]
        Log.d("tag_character", "id: ${character.id}")
        Log.d("tag_character", "name: ${character.name}")

        with(holder.binding) {
            val context = root.context

            // Only the exact string "premium" marks a premium card; any other status, including
            // another letter case, does not.
            val isPremiumCharacter = character.status == "premium"

            val generator = character.profileType == Character.ProfileType.GENERATOR

            // A comma is appended, so the name "Anna" is shown as "Anna,".
            name.setText(character.name + ",")
            role.setText(character.role)
            // Generator profiles get one tint and every other profile type gets the other.
            role.setBackgroundTintList(
                ContextCompat.getColorStateList(context, if (generator) 2131099863 else 2131099886)
            )
            age.setText(character.age.toString())

            // Remote value, falling back to the local default when it is unset or unavailable
            val descriptionDefaults = RemoteConfigManager.defaults
            // A remote value of 0 counts as unset and is replaced by the local default; an
            // IllegalStateException from the lookup also falls back to it. For example, remote 0
            // with default 1 gives 1, while remote 2 gives 2.
            val descriptionFlag = try {
                val value = FirebaseRemoteConfig.getInstance().getLong("SHOW_DESC_CHARACTER_V74")
                if (value == 0L) descriptionDefaults["SHOW_DESC_CHARACTER_V74"] as Long else value
            } catch (e: IllegalStateException) {
                descriptionDefaults["SHOW_DESC_CHARACTER_V74"] as Long
            }
            // Only a flag of exactly 1 hides the description. It is also hidden when the text is
            // blank, so a whitespace-only description never shows.
            val isGoneDescription = descriptionFlag == 1L
            val descriptionCharacter = character.description
            if (isGoneDescription || descriptionCharacter.isBlank()) {
                description.visibility = View.GONE
            } else {
                description.visibility = View.VISIBLE
                description.text = descriptionCharacter
            }

            val statusDrawable =
                if (character.isOnline) R.drawable.ic_online else R.drawable.ic_offline

            status.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    statusDrawable
                )
            )
            // The blink restarts on every bind, including when a recycled card is rebound.
            val animBlink = AnimationUtils.loadAnimation(root.context, (R.anim.blink_animation))
            like.startAnimation(animBlink)
            like.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (generator) R.drawable.ic_swipe_left_live_photo else R.drawable.ic_swipe_left
                )
            )
            // A new listener on each bind captures this card's premium status, so a recycled view
            // never keeps the previous card's rule.
            like.setOnClickListener(
                SwipeButtonListener(
                    isPremiumCharacter,
                    adapter = this@CharacterAdapter,
                )
            )

            // Nope: the same left swipe as app/handlers FragmentActionClickListener kind 16.
            dislike.setOnClickListener {
                // The left-swipe setting must come before swipe(), which animates with the layout
                // manager's current setting. Without it, the last direction set, such as the like
                // button's right swipe, would be reused.
                cardStack?.run {
                    (cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(
                        SwipeAnimationSetting(Direction.Left, Duration.Normal.duration, AccelerateInterpolator())
                    )
                    controller.hideLoadingAnimation()
                    cardStackView.swipe()
                }
            }

            val tagsDefaults = RemoteConfigManager.defaults
            // Same fallback as the description flag: a value of 0 or an IllegalStateException
            // yields the local default.
            val tagsFlag = try {
                val value = FirebaseRemoteConfig.getInstance().getLong("SHOW_TAGS_CHARACTER_V74")
                if (value == 0L) tagsDefaults["SHOW_TAGS_CHARACTER_V74"] as Long else value
            } catch (e: IllegalStateException) {
                tagsDefaults["SHOW_TAGS_CHARACTER_V74"] as Long
            }
            // A flag of 1 hides the tags. INVISIBLE keeps their space, unlike the GONE used for
            // the description.
            val isVisibleTags = tagsFlag == 1L
            val interests = character.interests
            if (isVisibleTags || interests.isBlank()) {
                recyclerInterests.visibility = View.INVISIBLE
            } else {
                recyclerInterests.visibility = View.VISIBLE
                // Splits on commas and trims each piece, so "Music, Art ,Travel" becomes Music,
                // Art and Travel. An empty piece, as in "a,,b", becomes an empty tag.
                val tags = interests.split(",").mapTo(ArrayList()) { it.trim() }
                recyclerInterests.adapter = TagAdapter(tags)
                recyclerInterests.layoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(
                        root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false,
                    )
            }

            // Glide shows the placeholder while loading and replaces any earlier request on this
            // recycled image view.
            Glide.with(context)
                .load(character.avatarUrl)
                .placeholder(R.drawable.bg_default_avatar)
                .into(characterPhoto)

            // The tablet check comes first, so on a tablet the compact flag is ignored.
            val genderDrawableRes = when {
                context.resources.getBoolean(R.bool.sw_tablet) -> R.drawable.ic_gender_rest_2
                compact -> R.drawable.ic_gender_rest_1
                else -> R.drawable.ic_gender_rest
            }
            characterPhotoBlur.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    genderDrawableRes
                )
            )

            // The overlay marks every premium card, while likePremiumLocked shows only when the
            // user also lacks premium. Both are set to GONE otherwise, so recycled cards reset.
            characterPremiumOverlay.visibility = if (isPremiumCharacter) View.VISIBLE else View.GONE
            likePremiumLocked.visibility = if (isPremiumCharacter && !hasPremium()) View.VISIBLE else View.GONE
            if (isPremiumCharacter) {
                characterPremiumOverlay.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.blink_animation
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No parent is passed, so the view is not attached here; RecyclerView attaches it later.
        val view = LayoutInflater.from(parent.context).inflate(2131558569, null, false)
        // missingId is updated just before each lookup, so when a lookup returns null and the
        // block exits early, the exception names the first absent view. A view found with an
        // unexpected type throws ClassCastException instead.
        var missingId = 2131361885
        run {
            val ageText = ViewBindings.findChildViewById<View>(view, 2131361885) as TextView? ?: return@run
            missingId = 2131362092
            val avatarImage = ViewBindings.findChildViewById<View>(view, 2131362092) as ImageView? ?: return@run
            missingId = 2131362093
            val genderImage = ViewBindings.findChildViewById<View>(view, 2131362093) as ImageView? ?: return@run
            missingId = 2131362098
            val premiumLayout = ViewBindings.findChildViewById<View>(view, 2131362098) as ImageView? ?: return@run
            missingId = 2131362168
            val descriptionText = ViewBindings.findChildViewById<View>(view, 2131362168) as TextView? ?: return@run
            missingId = 2131362202
            val actionImage = ViewBindings.findChildViewById<View>(view, 2131362202) as ImageView? ?: return@run
            missingId = 2131362399
            // These three views are only checked for presence and are not kept.
            if ((ViewBindings.findChildViewById<View>(view, 2131362399) as Guideline?) == null) return@run
            missingId = 2131362411
            if ((ViewBindings.findChildViewById<View>(view, 2131362411) as ConstraintLayout?) == null) return@run
            missingId = 2131362565
            val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362565) as FrameLayout? ?: return@run
            missingId = 2131362570
            val likeImage = ViewBindings.findChildViewById<View>(view, 2131362570) as ImageView? ?: return@run
            missingId = 2131362571
            val lockView = ViewBindings.findChildViewById<View>(view, 2131362571) as ImageView? ?: return@run
            missingId = 2131362693
            val nameText = ViewBindings.findChildViewById<View>(view, 2131362693) as TextView? ?: return@run
            missingId = 2131362849
            val tagsList = ViewBindings.findChildViewById<View>(view, 2131362849) as RecyclerView? ?: return@run
            missingId = 2131362869
            val otherFrameLayout = ViewBindings.findChildViewById<View>(view, 2131362869) as FrameLayout? ?: return@run
            missingId = 2131362873
            val roleText = ViewBindings.findChildViewById<View>(view, 2131362873) as TextView? ?: return@run
            missingId = 2131362916
            if ((ViewBindings.findChildViewById<View>(view, 2131362916) as HorizontalScrollView?) == null) return@run
            missingId = 2131362997
            val statusImage = ViewBindings.findChildViewById<View>(view, 2131362997) as ImageView? ?: return@run
            // The root must be a ConstraintLayout or the cast throws.
            // Every view is present: the binding itself is the generated one of item_search_pair.
            val binding = ItemSearchPairBinding.bind(view)
            return CharacterViewHolder(binding)
        }
        // getResourceName gives the "package:type/name" form for the message; it throws
        // Resources.NotFoundException if the id is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
