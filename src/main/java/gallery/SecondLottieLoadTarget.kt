/*
 * Glide request listener for a gallery item's image: on failure it passes the item's image URL to
 * the adapter on the main thread, and on success it hides the holder's Lottie loading view.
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

class SecondLottieLoadTarget(
    private val callbacks: GalleryAdapter,
    private val item: GalleryItem,
    private val holder: GalleryAdapter.GalleryVH
) : RequestListener<Drawable> {
    override fun onLoadFailed(errorDrawable: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // The failure is posted through a main-dispatcher scope so the adapter is called on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch { callbacks.onLoadImageFailed(item.imageUrl) }
        return false

    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

        //加载成功，隐藏加载动画
        (holder.binding.pbLottieGalleryItem as LottieAnimationView).visibility = View.GONE
        // Returning false here and in onLoadFailed keeps Glide's normal handling, so the target
        // still receives the drawable or the error.
        return false

    }
}
