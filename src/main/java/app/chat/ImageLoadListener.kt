package app.chat

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import app.ui.binding.PhotoMessageHolder

class ImageLoadListener(
    val loadFailedCallback: (() -> Unit)?,
    val holder: PhotoMessageHolder,
    val isImageVip: Boolean,
) : f2.g_2<Drawable> {
    /**
     * Invokes loadFailedCallback if set; the argument is not passed on.
     */
    override fun c(e: P1.o_2?) {
        this.loadFailedCallback?.let {
            it()
        }
    }

    /**
     * Hides the loader and shows the caption only for VIP images; view errors are logged, not
     * thrown.
     */
    override fun h(o: Any?) {
        val resource = o as Drawable?
        try {
            holder.loader.visibility = View.GONE
            holder.caption.visibility = if (isImageVip) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            Log.d("ERROR_TAG", e.message.toString())
        }
    }

}
