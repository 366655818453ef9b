/*
 * Shows chat messages in a RecyclerView, choosing one of five item layouts per message from its
 * flags and the subscription status fixed at construction. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching binding and wraps it in a MessageViewHolder, and
 * onBindViewHolder hands the holder the message, a fresh animation and every callback field.
 * setList reverses the incoming list before ListAdapter diffs it.
 */
package com.garrobex.aidate.presentation.fragments.chat

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.ItemMessageCharacterBinding
import com.garrobex.aidate.databinding.ItemMessageImageBinding
import com.garrobex.aidate.databinding.ItemMessageImageForRequestBinding
import com.garrobex.aidate.databinding.ItemMessagePremiumTopicBinding
import com.garrobex.aidate.databinding.ItemMessageUserBinding
import com.garrobex.aidate.domain.enteties.EmojiMessageCharacterState
import com.garrobex.aidate.domain.enteties.Message
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository

class MessageAdapter(
    private val isUserHaveSubscription: Boolean,
    private val activity: Activity,
    private val prefsRepository: SharedPrefsRepository,
) :
    ListAdapter<Message, MessageViewHolder>(MessageDiffCallBack) {

    /**
     * Read once when the adapter is created, so later changes in RemoteConfigManager do not reach
     * this adapter instance.
     */
    private var getShowPaywallByPremiumMessageClick = RemoteConfigManager.showPaywallByPremiumMessageClick

    /**
     * Callbacks may stay null and are passed unchanged to the holder on each bind, so a callback
     * set after rows are bound reaches only rows bound later.
     */
    var reportedCharacterMessage: ((Message, Int) -> Unit)? = null
    var addEmojiToCharacterMessage: ((Message, Int, EmojiMessageCharacterState) -> Unit)? = null
    var upgradeClickPremiumTopic: (() -> Unit)? = null
    var onBlurredImageMessageClick: ((Message, Int) -> Unit)? = null
    var onShowImageInDialog: ((String) -> Unit)? = null
    var onLoadImageFailed: (() -> Unit)? = null
    var onChangeLikeAnimationStatus: ((Message) -> Unit)? = null

    companion object {
        /**
         * The values only need to differ from each other; onCreateViewHolder treats any unmatched
         * value as a character message.
         */
        private const val VIEW_TYPE_USER_MESSAGE = 254345
        private const val VIEW_TYPE_CHARACTER_MESSAGE = 765234
        private const val VIEW_TYPE_IMAGE_MESSAGE = 894392
        private const val VIEW_TYPE_PREMIUM_TOPIC = 892392
        private const val VIEW_TYPE_IMAGE_FOR_REQUEST = 872341
    }

    /**
     * The order of checks decides overlaps: a user message always wins, and a non-subscriber sees
     * a sentForRequest message with a galleryItem as the request layout while a subscriber sees
     * the image layout. Premium topics get their own layout only for non-subscribers and only
     * without a galleryItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item.sentByUser -> VIEW_TYPE_USER_MESSAGE
            item.sentForRequest && !isUserHaveSubscription -> VIEW_TYPE_IMAGE_FOR_REQUEST
            item.galleryItem != null -> VIEW_TYPE_IMAGE_MESSAGE
            item.isPremiumTopic && !isUserHaveSubscription -> VIEW_TYPE_PREMIUM_TOPIC
            else -> VIEW_TYPE_CHARACTER_MESSAGE

        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)

        // A new animation per bind scales from 8x down to normal size, pivoting on the view's
        // horizontal center and bottom edge.
        val animation = ScaleAnimation(8f, 1f, 8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f)
        // Keeps the final scaled state after the animation ends.
        animation.fillAfter = true
        animation.duration = 500L

        animation.setInterpolator(activity, android.R.anim.decelerate_interpolator)

        // isFirst is true only at adapter position 0, which after the reversal in setList is the
        // last message of the list passed in.
        holder.setFields(
            activity = activity,
            isUserHaveSubscription = isUserHaveSubscription,
            message = item,
            onBlurredClick = onBlurredImageMessageClick,
            upgradeClickPremiumTopic = upgradeClickPremiumTopic,
            onShowImageInDialog = onShowImageInDialog,
            onLoadImageFailed = onLoadImageFailed,
            addEmoji = addEmojiToCharacterMessage,
            report = reportedCharacterMessage,
            getShowPaywallByPremiumMessageClick = getShowPaywallByPremiumMessageClick,
            onChangeLikeAnimationStatus = onChangeLikeAnimationStatus,
            isFirst = position == 0,
            index = position,
            animation = animation,
            prefsRepository = prefsRepository,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // The else branch covers VIEW_TYPE_CHARACTER_MESSAGE and any other value.
        val binding: ViewBinding = when (viewType) {
            VIEW_TYPE_USER_MESSAGE -> ItemMessageUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            VIEW_TYPE_IMAGE_FOR_REQUEST -> ItemMessageImageForRequestBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            VIEW_TYPE_PREMIUM_TOPIC -> ItemMessagePremiumTopicBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            VIEW_TYPE_IMAGE_MESSAGE -> ItemMessageImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            else -> ItemMessageCharacterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
        return MessageViewHolder(binding)
    }


    /**
     * Example: [a, b, c] is submitted as [c, b, a], so position 0 holds c.
     */
    fun setList(messages: List<Message>) {
        submitList(messages.reversed())
    }
}
