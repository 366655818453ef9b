/*
 * Keeps the views of one character message row: each is a public field set by the constructor, and
 * getRoot hands out the ConstraintLayout row root. Nothing is looked up or checked here.
 */
package app.ui.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBinding

/** Views of R.layout.item_chat_left (a character's message), as ItemMessageCharacterBinding holds them. */
class ImageMessageHolder(
    private val rootView: ConstraintLayout,
    @JvmField val lottieAnim: LottieAnimationView,
    @JvmField val layoutReaction: LinearLayout,
    @JvmField val imgSmile: ImageView,
    @JvmField val txtReaction: TextView,
    @JvmField val txtQuickReply: TextView,
    @JvmField val imgAvatar: ShapeableImageView,
    @JvmField val imgAction: ImageView,
    @JvmField val layoutMessage: FrameLayout,
    @JvmField val layoutHeart: LinearLayout,
    @JvmField val txtMessage: TextView,
) : ViewBinding {
    /**
     * The narrowed return type gives callers a ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
