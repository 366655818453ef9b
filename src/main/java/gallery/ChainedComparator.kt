/*
 * Orders items by the wrapped ScoreComparator first, and breaks ties by descending wasSent. The
 * tie-break casts both arguments to GalleryItem.
 */
package gallery

import app.chat.model.GalleryItem

class ChainedComparator<T>(val comparator: ScoreComparator): Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val firstBySender = comparator.compare(a, b)
        if(firstBySender==0) {
            val sent1 = a as GalleryItem
            val sent2 = b as GalleryItem
            return compareValues(sent2.wasSent, sent1.wasSent)
        }
        return firstBySender
    }
}
