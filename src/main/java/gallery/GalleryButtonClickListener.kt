/*
 * Routes a tap on a gallery item to the adapter, choosing the callback by whether the item is
 * opened.
 */
package gallery

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.model.GalleryItem
import com.garrobex.aidate.databinding.ItemGalleryBinding
import com.garrobex.aidate.presentation.fragments.gallery.GalleryAdapter

class GalleryButtonClickListener(
    val item: GalleryItem,
    val callbacks: GalleryAdapter,
    private val binding: ItemGalleryBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.isOpened) {
            callbacks.onOpenImage(item.imageUrl)
        } else {
            val btnLayout = binding.galleryItemBtnLayout as ConstraintLayout
            // An unopened item reports the tap only while its button layout is hidden or gone;
            // while the layout is visible the tap does nothing here.
            if (btnLayout.visibility != View.VISIBLE) {
                callbacks.onUnsentImageClick.invoke()
            }
        }
    }
}
