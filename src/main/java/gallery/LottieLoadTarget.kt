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
 * 图片加载回调：失败时在主线程通知 adapter，成功时隐藏加载动画
 */
class LottieLoadTarget(
    private val callbacks: GalleryAdapter,
    private val item: GalleryItem,
    private val holder: GalleryAdapter.GalleryVH
) : ImageLoadListener<Drawable> {

    override fun onLoadFailed(errorDrawable: ImageLoadException?) {
        // The adapter call runs on Dispatchers.Main in a fresh scope that nothing keeps, so it
        // cannot be cancelled.
        CoroutineScope(Dispatchers.Main).launch { callbacks.onShare(item.imageUrl) }

    }

    /**
     * The drawable itself is unused here.
     */
    override fun onResourceReady(resource: Drawable?) {
        //加载成功，隐藏加载动画
        (holder.binding.lottieView as LottieAnimationView).visibility = View.GONE
    }
}
