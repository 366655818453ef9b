/*
 * Holds the views of a locked premium-topic row as public fields from the constructor, with a
 * LinearLayout as the row root.
 */
package app.ui.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBinding

/** Views of R.layout.item_chat_left_locked (a premium-topic message), as ItemMessagePremiumTopicBinding holds them. */
class LockedMessageHolder(
    private val rootView: LinearLayout,
    @JvmField val lottieAnim: LottieAnimationView,
    @JvmField val btnSendGift: AppCompatButton,
    @JvmField val imgLock: ImageView,
    @JvmField val imgAvatar: ShapeableImageView,
    @JvmField val layoutImage: ConstraintLayout,
    @JvmField val txtUnlock: TextView,
    @JvmField val txtText: TextView,
) : ViewBinding {
    /**
     * The narrowed return type lets callers use the LinearLayout root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
