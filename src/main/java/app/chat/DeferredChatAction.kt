/*
 * A no-argument action that keeps the inputs of one of two jobs in untyped fields and casts them
 * back when invoked. Each constructor fixes kind and places its values in set slots, so invoke's
 * casts rely on that mapping. The slots are reused: activity holds the like callback in kind 0 but
 * the HappyMomentHelper in kind 1, and view holds the message or the completion function.
 */
package app.chat

import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.chat.model.ChatMessage
import app.chat.model.Reaction
import app.ui.binding.ImageMessageHolder
import com.zipoapps.premiumhelper.util.HappyMomentHelper
import com.garrobex.aidate.R

// Kind 0 likes an image message, kind 1 runs the rate flow.
class DeferredChatAction: () -> Unit {
    /**
     * invoke treats 0 as the like job and any other value as the rate job.
     */
    val kind: Int
    val position: Int
    val primary: Any?
    val activity: Any?
    val secondary: Any?
    val view: Any?

    constructor(
        likeImage: ((ChatMessage, Int, Reaction) -> Unit)?,
        message: ChatMessage,
        position: Int,
        holder: ImageMessageHolder,
        scaleAnimation: ScaleAnimation,
    ) {
        this.kind = 0
        this.activity = likeImage
        this.view = message
        this.position = position
        this.primary = holder
        this.secondary = scaleAnimation
    }
    
    constructor(
        value: HappyMomentHelper.Callback,
        g: HappyMomentHelper,
        activity: AppCompatActivity,
        position: Int,
        function: (() -> Unit)?,
    ) {
        this.kind = 1
        this.primary = value
        this.activity = g
        this.secondary = activity
        this.position = position
        this.view = function
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // A null callback skips the like, yet the holder still switches to the liked look
                // below.
                val likeImage = activity as ((ChatMessage, Int, Reaction) -> Unit)?
                likeImage?.invoke(view as ChatMessage, position, Reaction.LIKED)

                val holder = primary as ImageMessageHolder
                // isInvisible keeps the heart's space in the layout while the reaction views
                // appear in its place.
                holder.layoutHeart.isInvisible = true
                holder.layoutReaction.isVisible = true
                holder.txtReaction.isVisible = true
                holder.txtReaction.text = holder.root.context.getString(R.string.liked)
                holder.txtReaction.startAnimation(secondary as ScaleAnimation)
            }

            else -> {
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().k.k(primary as HappyMomentHelper.Callback)
                val helper = activity as HappyMomentHelper
                val processCommonName = helper.preferences
                // The stored rate_intent string picks the path: empty shows the rate UI through
                // rateHelper with source happy_moment, positive goes to f_2.e, and any other value
                // runs the completion directly.
                val booleanProperty = processCommonName.b(processCommonName, "rate_intent", "")
                val length = booleanProperty.length
                val activity = secondary as AppCompatActivity
                val rateHelper = helper.rateHelper
                val function = view as (() -> Unit)?
                if (length == 0) {
                    rateHelper.f(
                        activity.supportFragmentManager,
                        position,
                        "happy_moment",
                        com.zipoapps.premiumhelper.ui.rate.g_2(function)
                    )
                } else if (booleanProperty == "positive") {
                    com.zipoapps.premiumhelper.ui.rate.f_2.e(activity, function)
                    return
                } else {
                    // With a null function nothing runs here.
                    function?.invoke()
                }
            }
        }
    }
}
