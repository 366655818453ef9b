/*
 * Glide request listener for one gallery item's image, holding the adapter, the item and its view
 * holder. Both callbacks return false, so Glide still goes on to hand the drawable or the error to
 * its target as usual.
 */
package gallery

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garrobex.aidate.presentation.fragments.gallery.GalleryAdapter
import android.graphics.drawable.Drawable
import android.view.View
import app.chat.model.GalleryItem
import com.airbnb.lottie.LottieAnimationView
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
) : RequestListener<Drawable> {

    override fun onLoadFailed(errorDrawable: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Launching on a main-dispatcher scope makes the adapter callback, which gets the item's
        // image URL, run on the main thread whatever thread Glide reports the failure from.
        CoroutineScope(Dispatchers.Main).launch { callbacks.onLoadImageFailed(item.imageUrl) }
        return false

    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        //加载成功，隐藏加载动画
        (holder.binding.pbLottieGalleryItem as LottieAnimationView).visibility = View.GONE
        return false
    }
}
