package gallery

import P1.ImageLoadException
import android.graphics.drawable.Drawable
import android.view.View
import app.chat.model.GalleryItem
import com.airbnb.lottie.LottieAnimationView
import f2.ImageLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Same behavior as LottieLoadTarget: failure calls onShare on the main thread, and success hides
 * lottieView.
 */
class SecondLottieLoadTarget(
    private val callbacks: GalleryAdapter,
    private val item: GalleryItem,
    private val holder: GalleryAdapter.GalleryVH
) : ImageLoadListener<Drawable> {
    override fun onLoadFailed(errorDrawable: ImageLoadException?) {
        // The launched scope is not stored, so nothing cancels it.
        CoroutineScope(Dispatchers.Main).launch { callbacks.onShare(item.imageUrl) }

    }

    override fun onResourceReady(resource: Drawable?) {

        //加载成功，隐藏加载动画
        (holder.binding.lottieView as LottieAnimationView).visibility = View.GONE

    }
}
