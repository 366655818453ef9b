/*
 * Renders a chat transcript in a RecyclerView. getItemViewType sorts each ChatMessage into one of
 * four view types. onCreateViewHolder inflates the matching layout and wraps the views it looks up
 * in one of four holder bindings. onBindViewHolder then switches on that binding's class to fill
 * in text, colours, bubbles and click listeners. The pink or blue resource set is chosen on every
 * bind from the stored chat background, and bubble drawables are mirrored for right-to-left
 * locales. State shared across binds is limited to the constructor flags, the click mode read from
 * remote config once at construction, the callback properties the host assigns, and the animation
 * flag stored on each ChatMessage.
 */
package app.chat

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.android.material.imageview.ShapeableImageView
import java.util.Locale
import app.chat.model.ChatMessage
import app.chat.model.Emoji
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.generator.state.SettingsStore
import app.handlers.ActionClickListener
import app.handlers.ClickDispatcher
import app.listeners.ItemActionListener
import app.ui.binding.ImageMessageHolder
import app.ui.binding.LockedMessageHolder
import app.ui.binding.PhotoMessageHolder
import app.ui.binding.SystemMessageHolder

/**
 * isPremium is fixed at construction. It decides whether premium topics get the locked layout and
 * whether VIP images show their upsell strip, so a change in premium status only takes effect with
 * a new adapter. ListAdapter diffs each submitted list with ChatItemDiffCallback on a background
 * thread before dispatching updates.
 */
class MessageAdapter(
        private val isPremium: Boolean,
        private val activity: FragmentActivity,
        private val prefsRepository: SettingsStore,
) : ListAdapter<ChatMessage, MessageViewHolder>(ChatItemDiffCallback) {

    /**
     * Handed to SpendHotClickListener on the photo row's image area, together with the message and
     * the adapter position captured when the row was bound.
     */
    var onGalleryItemClick: ((ChatMessage, Int) -> Unit)? = null
    /**
     * Passed to the locked row's gift button on every bind, and to its masked text and unlock
     * label only when premiumMessageClickMode is 2.
     */
    var onUnlockClick: (() -> Unit)? = null
    /**
     * Passed to ItemActionListener on the image bubble of photo rows whose gallery item is opened
     * or absent.
     */
    var onRetryClick: ((ChatMessage) -> Unit)? = null
    /**
     * Called from the lambda that photo rows hand to MessageViewHolder.bindImage.
     */
    var onPhotoClick: ((ChatMessage) -> Unit)? = null
    /**
     * Called right after isAnimLikeFromGirlShowed is set to true on a message, so the host can
     * persist that the smile animation has already played.
     */
    var onItemShown: ((ChatMessage) -> Unit)? = null
    /**
     * Shared by the like quick reply and the three scale listeners that reply rows attach.
     */
    var onItemClick: MessageStateUpdater? = null
    /**
     * Given to the scale listeners of reply rows and to DispatchClickListener on the txtAnim view
     * of photo rows.
     */
    var onMoreClick: MessageClickHandler? = null

    // Falls back to the bundled default when the remote value is missing or unavailable
    private val premiumMessageClickMode: Long = try {
        // getLong returns 0 when the key has neither a fetched nor an in-app default value, so 0
        // is treated as missing and replaced from RemoteConfigManager.defaults. The value is read
        // once at construction, so later config fetches don't reach this adapter. The cast throws
        // if the defaults map lacks the key or holds a value that is not a Long.
        FirebaseRemoteConfig.getInstance().getLong("SHOW_PAYWALL_BY_PREMIUM_MESSAGE_CLICK").let {
            if (it == 0L) {
                RemoteConfigManager.defaults["SHOW_PAYWALL_BY_PREMIUM_MESSAGE_CLICK"] as Long
            } else it
        }
    } catch (exception: IllegalStateException) {
        // FirebaseRemoteConfig.getInstance throws IllegalStateException when no default
        // FirebaseApp is initialised. Only that exception is caught, so any other failure
        // propagates out of the constructor.
        RemoteConfigManager.defaults["SHOW_PAYWALL_BY_PREMIUM_MESSAGE_CLICK"] as Long
    }

    /**
     * These values are only view-type keys and must stay distinct. onCreateViewHolder maps RIGHT,
     * RIGHT_GALLERY and RIGHT_LOCK_GLASS explicitly, while SYSTEM and any other value fall to its
     * default branch.
     */
    companion object {
        const val MSG_TYPE_RIGHT = 254345
        const val MSG_TYPE_RIGHT_GALLERY = 894392
        const val MSG_TYPE_RIGHT_LOCK_GLASS = 892392
        const val MSG_TYPE_SYSTEM = 765234
    }

    /**
     * submitList returns without diffing when it is handed the same list instance it already
     * holds. The copy gives it a new instance every time, so a caller that mutates one list and
     * resubmits it still gets its changes shown.
     */
    fun submitMessages(messages: List<ChatMessage>) {
        this.submitList(messages.toList())
    }

    /**
     * Checks run in order and the first match wins. A user-sent message is MSG_TYPE_RIGHT even if
     * it carries a galleryItem, and a premium-topic message with a galleryItem is
     * MSG_TYPE_RIGHT_GALLERY rather than locked. Example: sentByUser false, galleryItem null,
     * isPremiumTopic true and isPremium false give MSG_TYPE_RIGHT_LOCK_GLASS; the same message
     * with isPremium true falls through to MSG_TYPE_SYSTEM.
     */
    override fun getItemViewType(position: Int): Int {
        val currentMessage = getItem(position)
        return if (currentMessage.sentByUser) {
            MSG_TYPE_RIGHT
        } else if (currentMessage.galleryItem != null) {
            MSG_TYPE_RIGHT_GALLERY
        } else if (currentMessage.isPremiumTopic && !isPremium) {
            MSG_TYPE_RIGHT_LOCK_GLASS
        } else {
            MSG_TYPE_SYSTEM
        }
    }

    /**
     * Holders are recycled between positions of the same view type, so each branch sets the
     * visibility, text and listeners its layout needs on every bind. A property a branch leaves
     * untouched keeps the value the previously bound message gave it.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        val message = item.message
        val avatarUrl = item.characterAvatar
        // Shrinks from 8x to normal size around the view's horizontal centre and bottom edge, over
        // 500 ms with deceleration; fillAfter holds the final 1x state. A new instance is built on
        // each bind and shared by every listener created in that bind.
        val anim = ScaleAnimation(
                8f, 1f, 8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f
        )
        anim.fillAfter = true
        anim.duration = 500
        anim.setInterpolator(activity, android.R.anim.decelerate_interpolator)

        // Snapshots of the callback properties. Listeners created in this bind keep these values,
        // so reassigning a property later reaches a row only after that row is bound again.
        val onGalleryItemClick = onGalleryItemClick
        val onUnlockClick = onUnlockClick
        val onRetryClick = onRetryClick
        val onPhotoClick = onPhotoClick
        val onItemClick = onItemClick
        val onMoreClick = onMoreClick
        val onItemShown = onItemShown
        // Position 0 is treated as the last message, and only that row can offer the like quick
        // reply.
        val isLastItem = position == 0
        val prefsRepository = prefsRepository
        // When the stored chat background equals 2, every branch picks its pink or girl resources;
        // any other value, 0 included, picks the blue or boy set. The value is read from
        // SettingsStore on each bind, so a change appears as rows rebind.
        val isCharacterWoman = prefsRepository.getChatBackground() == 2

        // Right-to-left languages (Arabic, Persian, Hebrew) use mirrored bubbles
        when (val binding = holder.binding) {
            is SystemMessageHolder -> {
                // Reached for MSG_TYPE_RIGHT, the user-sent layout. The bubble depends on both the
                // colour set and the locale direction, which gives four drawables; text colour and
                // the smile row background follow the colour set alone.
                val backgroundRes = when (isCharacterWoman) {
                    true -> {
                        if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.bubble_girl_right_rtl)
                        } else {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.bubble_girl_right_ltr)
                        }
                    }
                    false -> {
                        if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.bubble_girl_left_rtl)
                        } else {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.bubble_girl_left_ltr)
                        }
                    }
                }

                val textColorRes = when (isCharacterWoman) {
                    true -> ContextCompat.getColor(binding.root.context, R.color.girl_text)
                    false -> ContextCompat.getColor(binding.root.context, R.color.boy_text)
                }
                val bgLineRes = if (isCharacterWoman)
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_line_girl)
                else
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_line_boy)

                binding.txtMessage.text = message
                binding.txtMessage.setTextColor(textColorRes)
                binding.txtMessage.background = backgroundRes
                binding.layoutSmile.background = bgLineRes

                // A null or empty smile hides the smile row. The scale animation plays only the
                // first time a message with a smile is bound. Because the flag is written on the
                // ChatMessage itself, scrolling away and back or recycling the holder doesn't
                // replay it, while a different ChatMessage object carries its own flag.
                val smileFromGirl = item.smileFromGirl
                if (smileFromGirl.isNullOrEmpty()) {
                    binding.layoutSmile.visibility = View.GONE
                } else {
                    binding.txtSmile.text = smileFromGirl
                    binding.layoutSmile.visibility = View.VISIBLE
                    if (!item.isAnimLikeFromGirlShowed) {
                        binding.txtSmile.startAnimation(anim)
                        item.isAnimLikeFromGirlShowed = true
                        onItemShown?.invoke(item)
                    }
                }
            }
            is ImageMessageHolder -> {
                // Reached for MSG_TYPE_SYSTEM, the character reply layout built by
                // onCreateViewHolder's default branch. All the drawables and colours below come
                // from the same colour set, so a row never mixes pink and blue pieces.
                val animResource = when (isCharacterWoman) {
                    true -> R.raw.lottiepink
                    false -> R.raw.lottieblue
                }

                // The emoji bubble is the one drawable here that also depends on locale direction,
                // mirrored for right-to-left languages.
                val emojiBgRes = when (isCharacterWoman) {
                    true -> {
                        if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.cr_emoji_bg_pink_rtl)
                        } else {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.cr_emoji_bg_pink_ltr)
                        }
                    }
                    false -> {
                        if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.cr_emoji_bg_blue_rtl)
                        } else {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.cr_emoji_bg_blue_ltr)
                        }
                    }
                }

                val charHearRes = when (isCharacterWoman) {
                    true -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_heart_pink)
                    false -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_heart_blue)
                }

                val hearBgRes = when (isCharacterWoman) {
                    true -> ContextCompat.getDrawable(binding.root.context, R.drawable.cr_hear_bg_pink)
                    false -> ContextCompat.getDrawable(binding.root.context, R.drawable.cr_hear_bg_blue)
                }

                val smileBgRes = when (isCharacterWoman) {
                    true -> ContextCompat.getDrawable(binding.root.context, R.drawable.cr_smile_bg_pink)
                    false -> ContextCompat.getDrawable(binding.root.context, R.drawable.cr_smile_bg_blue)
                }

                val messageColorRes = when (isCharacterWoman) {
                    true -> ContextCompat.getColor(binding.root.context, R.color.app_color_pink)
                    false -> ContextCompat.getColor(binding.root.context, R.color.message_text_blue)
                }

                binding.layoutHeart.background = charHearRes
                binding.layoutReaction.background = hearBgRes
                binding.imgSmile.setImageDrawable(smileBgRes)
                binding.layoutMessage.background = emojiBgRes
                binding.lottieAnim.setAnimation(animResource)
                binding.txtMessage.text = message
                binding.txtMessage.setTextColor(messageColorRes)

                // into(ImageView) replaces any request Glide still has pending for that view, so a
                // recycled holder doesn't end up showing the previous message's avatar.
                Glide.with(binding.root.context).load(avatarUrl).into(binding.imgAvatar)
                // The quick reply is reset to hidden with no listener on every bind, so a recycled
                // holder never shows the previous message's reply. Only the UNDEFINED branch below
                // turns it back on.
                binding.txtQuickReply.visibility = View.GONE
                binding.txtQuickReply.setOnClickListener(null)

                // A blank message, including one made only of whitespace, shows the Lottie
                // animation in place of the text bubble. It also hides the heart, reaction and
                // action views and skips the reaction and listener setup below.
                when (message.isBlank()) {
                    true -> {
                        binding.lottieAnim.visibility = View.VISIBLE
                        binding.txtMessage.visibility = View.GONE
                        binding.layoutHeart.visibility = View.INVISIBLE
                        binding.layoutReaction.visibility = View.GONE
                        binding.imgAction.visibility = View.GONE
                    }
                    false -> {
                        binding.lottieAnim.visibility = View.GONE
                        binding.txtMessage.visibility = View.VISIBLE
                        binding.imgAction.visibility = View.VISIBLE

                        // Each known reaction hides the heart and shows its own localised label in
                        // the reaction row, while UNDEFINED hides the reaction row. The reaction
                        // label, message text and smile image all get scale listeners afterwards,
                        // whichever emoji applies.
                        when (Emoji.from(item.emojiMessageCharacter)) {
                            Emoji.LIKE -> {
                                binding.layoutHeart.visibility = View.INVISIBLE
                                binding.layoutReaction.visibility = View.VISIBLE
                                binding.txtReaction.visibility = View.VISIBLE
                                binding.txtReaction.text = binding.root.context.getString(R.string.message_response_like)
                            }
                            Emoji.SMILING_FACE_WITH_HEARTS -> {
                                binding.layoutHeart.visibility = View.INVISIBLE
                                binding.layoutReaction.visibility = View.VISIBLE
                                binding.txtReaction.visibility = View.VISIBLE
                                binding.txtReaction.text = binding.root.context.getString(R.string.message_response_heart)
                            }
                            Emoji.SMIRKING_FACE -> {
                                binding.layoutHeart.visibility = View.INVISIBLE
                                binding.layoutReaction.visibility = View.VISIBLE
                                binding.txtReaction.visibility = View.VISIBLE
                                binding.txtReaction.text = binding.root.context.getString(R.string.message_response_smile)
                            }
                            Emoji.FACE_WITH_TEARS_OF_JOY -> {
                                binding.layoutHeart.visibility = View.INVISIBLE
                                binding.layoutReaction.visibility = View.VISIBLE
                                binding.txtReaction.visibility = View.VISIBLE
                                binding.txtReaction.text = binding.root.context.getString(R.string.message_response_laugh)
                            }
                            Emoji.UNDEFINED -> {
                                // Worked case: at position 0, with getStartEmojiMode() returning 2
                                // and isShowStartEmoji true, the row shows the heart, the smile
                                // image and a like quick reply wired to LikeClickListener. The
                                // same message at position 3, or with any other mode, shows
                                // neither the heart nor a reaction.
                                when (isLastItem) {
                                    true -> {
                                        if (RemoteConfigManager.getStartEmojiMode() == 2L && item.isShowStartEmoji) {
                                            binding.layoutHeart.visibility = View.VISIBLE
                                            binding.layoutReaction.visibility = View.GONE
                                            binding.imgSmile.visibility = View.VISIBLE
                                            binding.txtQuickReply.visibility = View.VISIBLE
                                            binding.txtQuickReply.text = binding.root.context.getString(R.string.message_response_like)
                                            // LikeClickListener receives the snapshot of
                                            // onItemClick, the message, the bind-time position and
                                            // the holder.
                                            binding.txtQuickReply.setOnClickListener(LikeClickListener(onItemClick, item, position, holder))
                                        } else {
                                            binding.layoutHeart.visibility = View.INVISIBLE
                                            binding.layoutReaction.visibility = View.GONE
                                        }
                                    }
                                    false -> {
                                        binding.layoutHeart.visibility = View.INVISIBLE
                                        binding.layoutReaction.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        // The three scale listeners all receive the same arguments: the shared
                        // anim, the bind-time position, isLastItem, the callback snapshots and the
                        // settings store.
                        binding.imgSmile.setOnClickListener(ScaleClickListenerOne(
                                holder, position, activity, onItemClick, onMoreClick, item, isLastItem, anim, prefsRepository
                        ))
                        binding.txtMessage.setOnClickListener(ScaleClickListenerTwo(
                                holder, position, activity, onItemClick, onMoreClick, item, isLastItem, anim, prefsRepository
                        ))
                        binding.txtReaction.setOnClickListener(ScaleClickListenerThree(
                                holder, position, activity, onItemClick, onMoreClick, item, isLastItem, anim, prefsRepository
                        ))
                    }
                }
            }
            is PhotoMessageHolder -> {
                // Reached for MSG_TYPE_RIGHT_GALLERY. The avatar loads in both states of this row.
                Glide.with(binding.root.context)
                        .load(avatarUrl)
                        .into(binding.imgAvatar)

                val linPhoto = binding.linPhoto
                val imgPostLayout = binding.imgPostLayout
                val root = binding.root
                val characterName = item.characterName
                // A non-null characterName selects the in-progress state: the photo bubble shows
                // the Lottie animation and a progress text formatted with that name, and the image
                // layout is hidden. A null name shows the image layout instead.
                if (characterName != null) {
                    linPhoto.visibility = View.VISIBLE
                    imgPostLayout.visibility = View.GONE

                    // Uses the same colour-set mapping for animation, bubble and text colour as
                    // reply rows, so a progress bubble matches the surrounding messages.
                    val animResource = when (isCharacterWoman) {
                        true -> R.raw.lottiepink
                        false -> R.raw.lottieblue
                    }

                    val emojiBgRes = when (isCharacterWoman) {
                        true -> {
                            if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                                ContextCompat.getDrawable(root.context, R.drawable.cr_emoji_bg_pink_rtl)
                            } else {
                                ContextCompat.getDrawable(root.context, R.drawable.cr_emoji_bg_pink_ltr)
                            }
                        }
                        false -> {
                            if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                                ContextCompat.getDrawable(root.context, R.drawable.cr_emoji_bg_blue_rtl)
                            } else {
                                ContextCompat.getDrawable(root.context, R.drawable.cr_emoji_bg_blue_ltr)
                            }
                        }
                    }

                    val messageColorRes = when (isCharacterWoman) {
                        true -> ContextCompat.getColor(root.context, R.color.app_color_pink)
                        false -> ContextCompat.getColor(root.context, R.color.message_text_blue)
                    }

                    binding.lottieAnim.setAnimation(animResource)
                    binding.txtPhotoText.text = binding.txtPhotoText.context.getString(R.string.message_generate_photo_progress, characterName)
                    binding.txtPhotoText.setTextColor(messageColorRes)
                    linPhoto.background = emojiBgRes
                } else {
                    linPhoto.visibility = View.GONE
                    imgPostLayout.visibility = View.VISIBLE

                    // submit() starts a load of the image URL with no view target, so the fetched
                    // result is stored in Glide's caches under DiskCacheStrategy.ALL.
                    Glide.with(root.context).load(item.galleryItem?.imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit()

                    // VIP images get the blue_velvet colour, which is applied as the tint of
                    // layoutImageOpen further down. Other images get rokku_red, including when
                    // galleryItem is null and the safe call yields null.
                    val hotColorRes =
                            if (item.galleryItem?.isImageVip == true) {
                                if(!isPremium) {
                                    val constraintsSet = ConstraintSet()
                                    val views = constraintsSet.apply {
                                        clone(binding.layoutImageOpen)
                                        setHorizontalBias(binding.txtTime.id, 0.5f)
                                    }
                                    views.applyTo(binding.layoutImageOpen)
                                }
                                ContextCompat.getColor(root.context, R.color.blue_velvet)
                            } else {
                                if(!isPremium) {
                                    val constraintsSet = ConstraintSet()
                                    val views = constraintsSet.apply {
                                        clone(binding.layoutImageOpen)
                                        setHorizontalBias(binding.txtTime.id, 1f)
                                    }
                                    views.applyTo(binding.layoutImageOpen)
                                }
                                ContextCompat.getColor(root.context, R.color.rokku_red)
                            }

                    // The upsell strip shows only for a VIP image viewed by a non-premium user. A
                    // null galleryItem makes the subject null and lands in the else branch, hiding
                    // the strip.
                    when (item.galleryItem?.isImageVip) {
                        true -> {
                            binding.linAnim.visibility = if (isPremium) View.GONE else View.VISIBLE
                        }
                        else -> {
                            binding.linAnim.visibility = View.GONE
                        }
                    }
                    // The time text is bronze for VIP images and pink for the rest.
                    binding.txtTime.setTextColor(if (item.galleryItem?.isImageVip == true)
                        ContextCompat.getColor(root.context, R.color.text_bronze)
                    else ContextCompat.getColor(root.context, R.color.app_color_pink))


                    val constraintsSet = ConstraintSet()
                    val views = constraintsSet.apply {
                        clone(binding.layoutImageOpen)
                        setHorizontalBias(binding.txtTime.id, 0.5f)
                    }
                    views.applyTo(binding.layoutImageOpen)

                    // The listener receives the bind-time position and the isPremium flag fixed at
                    // construction.
                    binding.layoutImageOpen.setOnClickListener(SpendHotClickListener(
                            onGalleryItemClick, item, position, isPremium
                    ))

                    // VIP images use the gold bubble and other images the plain one; each is
                    // mirrored for right-to-left locales.
                    when {
                        item.galleryItem?.isImageVip == true -> {
                            imgPostLayout.background = root.let {
                                if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                                    ContextCompat.getDrawable(it.context, R.drawable.message_bubble_right_rtl_gold)
                                } else {
                                    ContextCompat.getDrawable(it.context, R.drawable.message_bubble_right_ltr_gold)
                                }
                            }
                        }
                        else -> {
                            imgPostLayout.background = root.let {
                                if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                                    ContextCompat.getDrawable(it.context, R.drawable.message_bubble_right_rtl)
                                } else {
                                    ContextCompat.getDrawable(it.context, R.drawable.message_bubble_right_ltr)
                                }
                            }
                        }
                    }
                    // ViewCompat applies the colour as a background tint list that also works on
                    // older API levels. Every state of layoutImageOpen's background takes
                    // hotColorRes.
                    ViewCompat.setBackgroundTintList(
                            binding.layoutImageOpen,
                            ColorStateList.valueOf(hotColorRes)
                    )

                    // An unopened gallery item is bound with true and hides txtAnim. An opened
                    // item, or a message with no galleryItem, is bound with false, shows txtAnim
                    // wired to onMoreClick, and makes the whole image bubble a retry target
                    // through ItemActionListener.
                    val galleryItem = item.galleryItem
                    if (galleryItem != null && !galleryItem.isOpened) {
                        MessageViewHolder.bindImage(binding, item, true) { onPhotoClick?.invoke(item) }
                        binding.txtAnim.visibility = View.GONE
                    } else {
                        binding.txtAnim.visibility = View.VISIBLE
                        binding.txtAnim.setOnClickListener(DispatchClickListener(onMoreClick, item, position))
                        MessageViewHolder.bindImage(binding, item, false) { onPhotoClick?.invoke(item) }
                        imgPostLayout.setOnClickListener(ItemActionListener(2, item, onRetryClick))
                    }
                }
            }
            is LockedMessageHolder -> {
                // Reached for MSG_TYPE_RIGHT_LOCK_GLASS, which is a premium topic shown to a
                // non-premium user.
                val animResource = when (isCharacterWoman) {
                    true -> R.raw.lottiepink
                    false ->  R.raw.lottieblue
                }
                binding.lottieAnim.setAnimation(animResource)

                val messageBgRes = when (isCharacterWoman) {
                    true -> ContextCompat.getColor(binding.root.context, R.color.locked_bg_pink)
                    false -> ContextCompat.getColor(binding.root.context, R.color.locked_bg_blue)
                }

                val linLayoutBgRes = when (isCharacterWoman) {
                    true -> ContextCompat.getColor(binding.root.context, R.color.app_color_pink)
                    false -> ContextCompat.getColor(binding.root.context, R.color.message_text_blue)
                }

                val unlockTextRes = when (isCharacterWoman) {
                    true -> ContextCompat.getColor(binding.root.context, R.color.app_color_pink)
                    false -> ContextCompat.getColor(binding.root.context, R.color.unlock_text_blue)
                }

                val messageBtnBgRes = when (isCharacterWoman) {
                    true -> {
                        if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.message_bubble_chat_right_pink_rtl)
                        } else {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.message_bubble_chat_right_pink_ltr)
                        }
                    }
                    false -> {
                        if (Locale.getDefault().language in listOf("ar", "fa", "iw")) {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.message_bubble_chat_right_blue_rtl)
                        } else {
                            ContextCompat.getDrawable(binding.root.context, R.drawable.message_bubble_chat_right_blue_ltr)
                        }
                    }
                }

                binding.txtUnlock.setTextColor(linLayoutBgRes)
                // The unlock label's text takes the stronger colour of the set, and its background
                // drawable is tinted in place with the lighter locked colour.
                DrawableCompat.setTint(
                        binding.txtUnlock.background,
                        messageBgRes
                )
                binding.btnSendGift.setTextColor(unlockTextRes)
                binding.layoutImage.background = messageBtnBgRes

                // INVISIBLE keeps the lock icon's space in the blue set, while GONE would remove
                // it from the layout.
                when (isCharacterWoman) {
                    true -> {
                        binding.imgLock.visibility = View.VISIBLE
                    }
                    false -> {
                        binding.imgLock.visibility = View.INVISIBLE
                    }
                }

                // Blank text shows only the animation, and the masked bubble appears once the
                // message has text.
                when (message.isBlank()) {
                    true -> {
                        binding.lottieAnim.visibility = View.VISIBLE
                        binding.layoutImage.visibility = View.GONE
                    }
                    false -> {
                        binding.lottieAnim.visibility = View.GONE
                        binding.layoutImage.visibility = View.VISIBLE
                    }
                }

                // Letters are hidden behind asterisks until the message is unlocked
                val replacementChar = '*'
                // Char.isLetter recognises letters in any script, so letters are masked while
                // digits, spaces and punctuation stay. Example: "Hi, 2 u!" becomes "**, 2 *!".
                // Each character maps to exactly one character, so the masked text is as long as
                // the original.
                val maskedMessage = message
                        .map { if (it.isLetter()) replacementChar else it }
                        .joinToString(separator = "")
                binding.txtText.text = maskedMessage

                Glide.with(binding.root.context)
                        .load(avatarUrl)
                        .into(binding.imgAvatar)

                // The gift button is wired on every bind, whatever the click mode.
                binding.btnSendGift.setOnClickListener(ClickDispatcher(onUnlockClick, 11))

                // In mode 2 the masked text and the unlock label also call onUnlockClick through
                // ActionClickListener. The mode is fixed for the adapter's lifetime, so every
                // locked row is bound the same way and a recycled locked holder never carries
                // listeners set under another mode.
                if (premiumMessageClickMode == 2L) {
                    binding.txtText.setOnClickListener(ActionClickListener(onUnlockClick, 9))
                    binding.txtUnlock.setOnClickListener(ActionClickListener(onUnlockClick, 9))
                }
            }
        }
    }


    /**
     * Each branch inflates with attachToRoot false, since RecyclerView attaches the view itself,
     * and then looks up each required child by id. A missing id throws NullPointerException naming
     * the resource. The root cast throws ClassCastException if the layout's root is of another
     * class, so layout edits must keep these ids and root types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = when (viewType) {
            // User-sent messages use item_chat_right and the SystemMessageHolder binding, which
            // the first branch of onBindViewHolder fills.
            MSG_TYPE_RIGHT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_right, parent, false)
                val linThinking = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lin_thinking) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lin_thinking)}")
                val txtThinking = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_thinking) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_thinking)}")
                val txtTime2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_time_2) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_time_2)}")
                SystemMessageHolder(
                        view as LinearLayout,
                        linThinking,
                        txtThinking,
                        txtTime2
                )
            }
            // Locked premium topics use item_chat_left_locked and the LockedMessageHolder binding.
            // The arguments are passed by position, so their order must match that constructor.
            MSG_TYPE_RIGHT_LOCK_GLASS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_left_locked, parent, false)
                val lottieAnim = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lottie_anim_locked) as LottieAnimationView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lottie_anim_locked)}")
                val btnSendGift = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.btn_send_gift) as AppCompatButton?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_send_gift)}")
                val imgLock = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_lock) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_lock)}")
                val imgAvatar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_avatar_locked) as ShapeableImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_avatar_locked)}")
                val imgLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.layout_image) as ConstraintLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_image)}")
                val llUnlock = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ll_unlock) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_unlock)}")
                val txtText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_text) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_text)}")
                LockedMessageHolder(
                    view as LinearLayout,
                    lottieAnim,
                    btnSendGift,
                    imgLock,
                    imgAvatar,
                    imgLayout,
                    llUnlock,
                    txtText
                )
            }
            // Gallery messages use item_chat_left_gallery and the PhotoMessageHolder binding,
            // again with arguments in that constructor's order.
            MSG_TYPE_RIGHT_GALLERY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_left_gallery, parent, false)
                val lottieAnim = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lottie_anim_gallery) as LottieAnimationView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lottie_anim_gallery)}")
                val constraintImageGalleryOpen = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.constraint_image_gallery_open) as ConstraintLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.constraint_image_gallery_open)}")
                val imgPostLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_post_layout) as ConstraintLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_post_layout)}")
                androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ll_image_message) as AppCompatTextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_image_message)}")
                val imgAvatar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_avatar_gallery) as ShapeableImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_avatar_gallery)}")
                androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_bg) as ShapeableImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_bg)}")
                val img = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img) as ShapeableImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img)}")
                val txtTime = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_time) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_time)}")
                val lottieAnimLoad = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lottie_anim_load) as LottieAnimationView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lottie_anim_load)}")
                val linAnim = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lin_anim) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lin_anim)}")
                val txtAnim = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_anim) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_anim)}")
                val txtPhotoText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_photo_text) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_photo_text)}")
                val linPhoto = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lin_photo) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lin_photo)}")
                PhotoMessageHolder(
                    view as LinearLayout,
                    lottieAnim,
                    constraintImageGalleryOpen,
                    imgPostLayout,
                    imgAvatar,
                    img,
                    txtTime,
                    lottieAnimLoad,
                    linAnim,
                    txtAnim,
                    txtPhotoText,
                    linPhoto,
                )
            }
            else -> {
                // MSG_TYPE_SYSTEM, and any type not mapped above, inflate item_chat_left into an
                // ImageMessageHolder, the binding that shows reactions and the quick reply.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_left, parent, false)
                val lottieAnim = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.lottie_anim) as LottieAnimationView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lottie_anim)}")
                androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ll_bubble) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_bubble)}")
                val llReaction = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ll_reaction) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_reaction)}")
                val imgSmile = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_smile) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_smile)}")
                val txtReaction = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_reaction) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_reaction)}")
                val txtQuickReply = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_quick_reply) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_quick_reply)}")
                val imgAvatar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_avatar) as ShapeableImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_avatar)}")
                val imgAction = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.img_action) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.img_action)}")
                val frameMessage = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.frame_message) as FrameLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.frame_message)}")
                val llHeart = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.ll_heart) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ll_heart)}")
                val txtMessage = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.txt_message) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.txt_message)}")
                ImageMessageHolder(
                    view as ConstraintLayout,
                    lottieAnim,
                    llReaction,
                    imgSmile,
                    txtReaction,
                    txtQuickReply,
                    imgAvatar,
                    imgAction,
                    frameMessage,
                    llHeart,
                    txtMessage,
                )
            }
        }
        // Wraps whichever binding was built. onBindViewHolder recovers its kind with a type check
        // on holder.binding, so each view type must keep producing the binding class its bind
        // branch expects.
        return MessageViewHolder(binding)
    }
}
