/*
 * Glide request listener for a photo message. A failed load only runs the optional callback; a
 * ready image hides the holder's loader and shows layoutImageOpen only for VIP images. Both
 * methods return false, so Glide still applies its own error or result handling to the target.
 */
package app.chat

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import app.ui.binding.PhotoMessageHolder

class ImageLoadListener(
    val loadFailedCallback: (() -> Unit)?,
    val holder: PhotoMessageHolder,
    val isImageVip: Boolean,
) : com.bumptech.glide.request.RequestListener<Drawable> {
    override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean {
        this.loadFailedCallback?.let {
            it()
        }
        return false
    }

    override fun onResourceReady(o: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
        val resource = o as Drawable?
        try {
            holder.loader.visibility = View.GONE
            holder.layoutImageOpen.visibility = if (isImageVip) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            Log.d("ERROR_TAG", e.message.toString())
        }
        return false
    }

}
