/*
 * Wraps a chat row's binding and offers two static helpers. bindImage loads a photo message's
 * picture with Glide, changing the URL for VIP images and attaching an ImageLoadListener.
 * showExtraMessageDialog hides the message's heart and reaction layouts, works out a screen point
 * from the message layout, and inflates a popup whose required child views are checked one by one.
 * It then stores a new positioned dialog in DialogHolder.currentDialog, gives each of the four
 * buttons its own action and runs a fifth action on dismiss.
 */
package app.chat

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogDismissListener
import app.dialog.DialogHolder
import app.generator.state.SettingsStore
import app.handlers.ClickDispatcher
import app.handlers.FragmentActionClickListener
import app.handlers.MultiActionClickListener
import app.handlers.ScreenActionClickListener
import app.ui.binding.ImageMessageHolder
import app.ui.binding.PhotoMessageHolder
import app.chat.model.ChatMessage
import com.garrobex.aidate.utils.addBBeforeDigit
import com.bumptech.glide.Glide
import com.garrobex.aidate.R

/**
 * Wraps any ViewBinding; its root becomes the RecyclerView item view, and binding is exposed to
 * Java as a plain field.
 */
class MessageViewHolder(@JvmField val binding: androidx.viewbinding.ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun bindImage(
            holder: PhotoMessageHolder,
            item: ChatMessage,
            isImageVip: Boolean,
            onLoadFailed: (() -> Unit)?,
        ) {
            // A missing gallery item or URL becomes an empty string, so Glide never gets a null
            // model; for VIP images the URL first passes through addBBeforeDigit.
            val blurred = item.galleryItem?.imageUrl.orEmpty()
            val finalUrl = if (isImageVip) {
                blurred.addBBeforeDigit()
            } else {
                blurred
            }

            Glide.with(holder.root.context)
                .load(finalUrl)
                .listener(
                    ImageLoadListener(
                        onLoadFailed,
                        holder,
                        isImageVip
                    )
                )
                .into(holder.image)
        }

        @JvmStatic
        fun showExtraMessageDialog(
            holder: ImageMessageHolder,
            position: Int,
            activity: FragmentActivity,
            stateUpdater: MessageStateUpdater,
            clickHandler: MessageClickHandler,
            item: ChatMessage,
            enabled: Boolean,
            animation: ScaleAnimation,
            prefsRepository: SettingsStore,
        ) {
            holder.layoutHeart.visibility = View.INVISIBLE
            holder.layoutReaction.visibility = View.GONE
            val xy = IntArray(2)
            // Lift in pixels between the message's bottom and the popup's top: 470 on tablets, 430
            // otherwise.
            val h =
                if (holder.root.context.resources.getBoolean(R.bool.isTablet)) 470 else 430
            holder.layoutMessage.getLocationOnScreen(xy)
            // With the message at screen point (100, 900), width 600 and height 200 on a phone, x
            // = 100 + 600 - 53 = 647 and y = 900 + 200 - 430 = 670.
            val x: Int = xy[0] + holder.layoutMessage.width - 53
            val y: Int = xy[1] + holder.layoutMessage.height - h
            // Each action gets the item, position and holder; btnHide runs DeferredChatAction,
            // btnDelete DislikeAnimateAction, btnLove LoveAnimateAction and btnBlock
            // HideItemAction, and dismissal runs UnknownStatusVisibilityAction.
            val loveAction = DeferredChatAction(stateUpdater, item, position, holder, animation)
            val hideAction = DislikeAnimateAction(stateUpdater, item, position, holder, animation)
            val likeAction = LoveAnimateAction(stateUpdater, item, position, holder, animation)
            val dislikeAction = HideItemAction(clickHandler, item, position, holder)
            val showUnknownStatusAction = UnknownStatusVisibilityAction(enabled, item, holder)

            val view = activity.layoutInflater.inflate(R.layout.layout_extra_popup, null, false)
            // Id of the first required view that is missing from the inflated popup
            var missingId = R.id.layout_like
            // missingId moves on before each lookup, so if any child is absent the throw at the
            // end names exactly that view.
            val layoutLike = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.layout_like) as ConstraintLayout?
            if (layoutLike != null) {
                missingId = R.id.btn_delete
                val btnDelete = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.btn_delete) as TextView?
                if (btnDelete != null) {
                    missingId = R.id.btn_love
                    val btnLove = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.btn_love) as TextView?
                    if (btnLove != null) {
                        missingId = R.id.btn_hide
                        val btnHide = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.btn_hide) as TextView?
                        if (btnHide != null) {
                            missingId = R.id.btn_block
                            val btnBlock = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.btn_block) as TextView?
                            if (btnBlock != null) {
                                // The popup's root must be a FrameLayout, or this cast throws.
                                val root: FrameLayout = view as FrameLayout
                                // The new dialog replaces whatever DialogHolder.currentDialog
                                // held, and every later step reads it back through that shared
                                // slot with ?. calls.
                                DialogHolder.currentDialog =
                                    Dialog(
                                        activity
                                    )
                                DialogHolder.currentDialog?.setContentView(root)
                                DialogHolder.currentDialog?.setCanceledOnTouchOutside(true)
                                DialogHolder.currentDialog?.setCancelable(true)
                                val window: Window? =
                                    DialogHolder.currentDialog?.getWindow()
                                // If the dialog has no window, it is still shown, only without the
                                // custom placement and dimming.
                                if (window != null) {
                                    window.setBackgroundDrawable(ColorDrawable(0))
                                    // A zero dim amount leaves the chat behind the popup
                                    // undarkened, while gravity, x and y put the window at the
                                    // computed point.
                                    window.setDimAmount(0.0f)
                                    window.addFlags(131072)
                                    val params = window.getAttributes()
                                    params.gravity = 8388659
                                    params.x = x
                                    params.y = y
                                    window.setAttributes(params)
                                }
                                // Night background only when the default night mode is exactly
                                // MODE_NIGHT_YES; any other mode gets dialog_bg_2.
                                layoutLike.setBackground(
                                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) androidx.core.content.ContextCompat.getDrawable(
                                        root.getContext(),
                                        R.drawable.dialog_night_bg
                                    ) else androidx.core.content.ContextCompat.getDrawable(
                                        root.getContext(),
                                        R.drawable.dialog_bg_2
                                    )
                                )
                                btnHide.setOnClickListener(MultiActionClickListener(loveAction, 2))
                                btnDelete.setOnClickListener(FragmentActionClickListener(hideAction, 7))
                                btnLove.setOnClickListener(ScreenActionClickListener(likeAction, 8))
                                btnBlock.setOnClickListener(ClickDispatcher(dislikeAction, 6))
                                DialogHolder.currentDialog?.setOnDismissListener(
                                    DialogDismissListener(showUnknownStatusAction, 0)
                                )
                                // Returning here skips the throw, which is reached only when a
                                // required view was not found.
                                DialogHolder.currentDialog?.show()
                                return
                            }
                        }
                    }
                }
            }
            // For example, a popup layout without btn_love ends the chain with missingId at
            // R.id.btn_love, and the message carries that full resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
