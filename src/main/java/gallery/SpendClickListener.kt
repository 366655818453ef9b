/*
 * Turns a tap on a gallery item into a spend request: it logs an analytics event, then asks the
 * adapter to open the item with its price and its adapter position.
 */
package gallery

import app.chat.model.GalleryItem
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.os.bundleOf
import com.garrobex.aidate.presentation.fragments.gallery.GalleryAdapter

internal class SpendClickListener(
    private val position: Int,
    private val galleryItem: GalleryItem,
    private val callbacks: GalleryAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Unopened non-VIP items take the coin path; VIP items take the premium path whether or
        // not they are opened, and an opened non-VIP item does nothing.
        if (!galleryItem.isOpened && !galleryItem.isImageVip) {
            //普通Hot
            val bundle = bundleOf("item" to 1)
            analytics().logEvent("spend_hot", bundle)
            // The position is passed along with the item so the adapter knows which row the
            // purchase refers to.
            callbacks.onOpenByCoins(galleryItem.priceToOpen, position, galleryItem)
        } else if (galleryItem.isImageVip) {
            val bundle = bundleOf("item" to 1)
            analytics().logEvent("spend_epic_hot", bundle)

            //vip Hot
            callbacks.onOpenPremium(galleryItem.priceToOpen, position, galleryItem)
        }
    }

    //懒加载共享的 FirebaseAnalytics 实例（双重检查加锁）
    private fun analytics(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
