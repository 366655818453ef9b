/*
 * Compares by type. Type 0 orders GalleryItems by isOpened, and any other type orders
 * MatchedCharacters by lastMessageTime. Both orders are descending because new is compared against
 * old.
 */
package gallery

import app.chat.model.GalleryItem
import app.chat.model.MatchedCharacter

class ScoreComparator(val type: Int): Comparator<Any> {
    override fun compare(oldItem: Any, newItem: Any): Int = when(type) {
        0 -> {
            (newItem as GalleryItem)
            (oldItem as GalleryItem)
            compareValues(newItem.isOpened, oldItem.isOpened)
        }
        else -> {
            (newItem as MatchedCharacter)
            (oldItem as MatchedCharacter)
            compareValues(newItem.lastMessageTime, oldItem.lastMessageTime)
        }
    }
}
