/*
 * Keeps the views of an image message row in public fields set once by the constructor, with a
 * LinearLayout as the row root. It holds two Lottie views, lottieAnim and loader, besides the
 * image itself.
 */
package app.ui.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBinding

/** Views of R.layout.item_chat_left_gallery (an image in chat), as ItemMessageImageBinding holds them. */
class PhotoMessageHolder(
    private val rootView: LinearLayout,
    @JvmField val lottieAnim: LottieAnimationView,
    @JvmField val layoutImageOpen: ConstraintLayout,
    @JvmField val imgPostLayout: ConstraintLayout,
    @JvmField val imgAvatar: ShapeableImageView,
    @JvmField val image: ShapeableImageView,
    @JvmField val txtTime: TextView,
    @JvmField val loader: LottieAnimationView,
    @JvmField val linAnim: LinearLayout,
    @JvmField val txtAnim: TextView,
    @JvmField val txtPhotoText: TextView,
    @JvmField val linPhoto: LinearLayout,
) : ViewBinding {
    /**
     * Returns the LinearLayout root directly, so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
