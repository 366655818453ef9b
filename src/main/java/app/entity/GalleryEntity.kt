/*
 * Describes a character's gallery image: category, VIP flag, unlock price, and opened and sent
 * state.
 */
package app.entity

data class GalleryEntity(
    val id: Int,
    val characterId: Int,
    val imageUrl: String,
    val category: String,
    val isImageVip: Boolean,
    val isOpened: Boolean,
    val priceToOpen: Int,
    val wasSent: Boolean,
)
