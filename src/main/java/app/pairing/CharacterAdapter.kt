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
import app.handlers.FragmentActionClickListener
import app.ui.binding.CharacterItemBinding
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import config.ConfigProvider
import strings.appendSuffix
import views.ViewBinder
import java.util.ArrayList

/**
 * Binds characters into card-stack items. compact picks the smaller gender drawable, but only when
 * the device is not a tablet.
 */
class CharacterAdapter(
    private val compact: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var characters: List<Character> = emptyList()
    /**
     * Stays null until assigned; swipe clicks do nothing while it is null.
     */
    var cardStack: CardStackHolder? = null

    inner class CharacterViewHolder(val binding: CharacterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = characters.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as CharacterViewHolder)
        val character = characters[position]
        Log.d("tag_character", "id: ${character.characterId}")
        Log.d("tag_character", "name: ${character.name}")

        with(holder.binding) {
            val context = root.context

            // Only the exact lowercase status "premium" counts as premium.
            val isPremiumCharacter = character.status == "premium"

            val generator = character.profileType == Character.ProfileType.GENERATOR

            nameText.setText(character.name.appendSuffix(","))
            roleText.setText(character.role)
            roleText.setBackgroundTintList(
                I.a_2.getColorStateList(context, if (generator) 2131099863 else 2131099886)
            )
            ageText.setText(character.age.toString())

            // Remote value, falling back to the local default when it is unset or unavailable
            val descriptionDefaults = RemoteConfigManager.defaults
            // A remote value of 0 is treated as unset and replaced by the local default, so 0 can
            // never be chosen remotely. The cast fails if the default is missing or not a Long.
            val descriptionFlag = try {
                val value = ConfigProvider.getInstance().getLong("SHOW_DESC_CHARACTER_V74")
                if (value == 0L) descriptionDefaults["SHOW_DESC_CHARACTER_V74"] as Long else value
            } catch (e: IllegalStateException) {
                descriptionDefaults["SHOW_DESC_CHARACTER_V74"] as Long
            }
            // A value of 1 hides the description; any other value shows it unless the text is
            // blank.
            val isGoneDescription = descriptionFlag == 1L
            val descriptionCharacter = character.description
            if (isGoneDescription || descriptionCharacter.isBlank()) {
                descriptionText.visibility = View.GONE
            } else {
                descriptionText.text = descriptionCharacter
            }

            val statusDrawable =
                if (character.isOnline) R.drawable.ic_online else R.drawable.ic_offline

            statusImage.setImageDrawable(
                I.a_2.getDrawable(
                    root.context,
                    statusDrawable
                )
            )
            val animBlink = AnimationUtils.loadAnimation(root.context, (R.anim.blink_animation))
            likeImage.startAnimation(animBlink)
            likeImage.setImageDrawable(
                I.a_2.getDrawable(
                    context,
                    if (generator) R.drawable.ic_swipe_left_live_photo else R.drawable.ic_swipe_left
                )
            )
            // Each bind creates a fresh listener that carries this character's premium status.
            likeImage.setOnClickListener(
                SwipeButtonListener(
                    isPremiumCharacter,
                    adapter = this@CharacterAdapter,
                )
            )

            actionImage.setOnClickListener(
                FragmentActionClickListener(
                    this@CharacterAdapter,
                    16,
                )
            )

            val tagsDefaults = RemoteConfigManager.defaults
            // Same fallback as the description flag: 0 or an unavailable provider means the local
            // default.
            val tagsFlag = try {
                val value = ConfigProvider.getInstance().getLong("SHOW_TAGS_CHARACTER_V74")
                if (value == 0L) tagsDefaults["SHOW_TAGS_CHARACTER_V74"] as Long else value
            } catch (e: IllegalStateException) {
                tagsDefaults["SHOW_TAGS_CHARACTER_V74"] as Long
            }
            val isVisibleTags = tagsFlag == 1L
            val interests = character.interests
            // A value of 1 hides the tags. They are hidden as INVISIBLE, so the row keeps its
            // space; any other value shows them unless interests is blank.
            if (isVisibleTags || interests.isBlank()) {
                tagsList.visibility = View.INVISIBLE
            } else {
                // Interests are comma-separated and trimmed, e.g. "Music, Travel " becomes
                // ["Music", "Travel"]; empty pieces such as in "a,,b" are kept.
                val tags = interests.split(",").mapTo(ArrayList()) { it.trim() }
                tagsList.adapter = TagAdapter(tags)
                tagsList.layoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(
                        root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false,
                    )
            }

            Glide.with(context)
                .load(character.avatarUrl)
                .placeholder(R.drawable.bg_default_avatar)
                .into(avatarImage)

            // The tablet check wins over compact.
            val genderDrawableRes = when {
                context.resources.getBoolean(R.bool.sw_tablet) -> R.drawable.ic_gender_rest_2
                compact -> R.drawable.ic_gender_rest_1
                else -> R.drawable.ic_gender_rest
            }
            genderImage.setImageDrawable(
                I.a_2.getDrawable(
                    context,
                    genderDrawableRes
                )
            )

            premiumLayout.visibility = if (isPremiumCharacter) View.VISIBLE else View.GONE
            // The lock shows only for premium characters while the user lacks premium.
            lockView.visibility = if (isPremiumCharacter && !hasPremium()) View.VISIBLE else View.GONE
            if (isPremiumCharacter) {
                premiumLayout.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.blink_animation
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so layout params declared on the XML root are not applied.
        val view = LayoutInflater.from(parent.context).inflate(2131558569, null, false)
        // missingId always holds the id being looked up, so the exception names the first required
        // view that is absent.
        var missingId = 2131361885
        run {
            val ageText = ViewBinder.findChildViewById(2131361885, view) as TextView? ?: return@run
            missingId = 2131362092
            val avatarImage = ViewBinder.findChildViewById(2131362092, view) as ImageView? ?: return@run
            missingId = 2131362093
            val genderImage = ViewBinder.findChildViewById(2131362093, view) as ImageView? ?: return@run
            missingId = 2131362098
            val premiumLayout = ViewBinder.findChildViewById(2131362098, view) as ImageView? ?: return@run
            missingId = 2131362168
            val descriptionText = ViewBinder.findChildViewById(2131362168, view) as TextView? ?: return@run
            missingId = 2131362202
            val actionImage = ViewBinder.findChildViewById(2131362202, view) as ImageView? ?: return@run
            missingId = 2131362399
            // These views are required to exist but are not kept in the binding.
            if ((ViewBinder.findChildViewById(2131362399, view) as Guideline?) == null) return@run
            missingId = 2131362411
            if ((ViewBinder.findChildViewById(2131362411, view) as ConstraintLayout?) == null) return@run
            missingId = 2131362565
            val frameLayout = ViewBinder.findChildViewById(2131362565, view) as FrameLayout? ?: return@run
            missingId = 2131362570
            val likeImage = ViewBinder.findChildViewById(2131362570, view) as ImageView? ?: return@run
            missingId = 2131362571
            val lockView = ViewBinder.findChildViewById(2131362571, view) as ImageView? ?: return@run
            missingId = 2131362693
            val nameText = ViewBinder.findChildViewById(2131362693, view) as TextView? ?: return@run
            missingId = 2131362849
            val tagsList = ViewBinder.findChildViewById(2131362849, view) as RecyclerView? ?: return@run
            missingId = 2131362869
            val otherFrameLayout = ViewBinder.findChildViewById(2131362869, view) as FrameLayout? ?: return@run
            missingId = 2131362873
            val roleText = ViewBinder.findChildViewById(2131362873, view) as TextView? ?: return@run
            missingId = 2131362916
            if ((ViewBinder.findChildViewById(2131362916, view) as HorizontalScrollView?) == null) return@run
            missingId = 2131362997
            val statusImage = ViewBinder.findChildViewById(2131362997, view) as ImageView? ?: return@run
            // The root must be a ConstraintLayout or the cast throws.
            val binding = CharacterItemBinding(
                view as ConstraintLayout,
                ageText,
                avatarImage,
                genderImage,
                premiumLayout,
                descriptionText,
                actionImage,
                frameLayout,
                likeImage,
                lockView,
                nameText,
                tagsList,
                otherFrameLayout,
                roleText,
                statusImage,
            )
            return CharacterViewHolder(binding)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
