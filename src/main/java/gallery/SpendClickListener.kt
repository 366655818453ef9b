package gallery

import G8.BundleUtils
import app.chat.model.GalleryItem
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import i5.AnalyticsProvider

internal class SpendClickListener(
    private val position: Int,
    private val galleryItem: GalleryItem,
    private val callbacks: GalleryAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Opened non-VIP items do nothing. VIP items take the second branch whether opened or not.
        if (!galleryItem.isOpened && !galleryItem.isImageVip) {
            //普通Hot
            val bundle = BundleUtils.createBundle(1, "item")
            analytics().a(bundle,"spend_hot")
            callbacks.onImageClick(position, galleryItem)
        } else if (galleryItem.isImageVip) {
            val bundle = BundleUtils.createBundle(1, "item")
            // VIP clicks log a separate event and go to onImageLongClick instead of onImageClick.
            analytics().a(bundle,"spend_epic_hot")

            //vip Hot
            callbacks.onImageLongClick(position, galleryItem)
        }
    }

    //懒加载共享的 FirebaseAnalytics 实例（双重检查加锁）
    private fun analytics(): FirebaseAnalytics {
        if (AnalyticsProvider.analytics == null) {
            // The second check under the lock stops two threads from both assigning the instance.
            synchronized(AnalyticsProvider.lock) {
                if (AnalyticsProvider.analytics == null) {
                    AnalyticsProvider.analytics =
                        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }
        return AnalyticsProvider.analytics!!
    }
}
