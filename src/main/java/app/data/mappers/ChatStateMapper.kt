/*
 * Converts gallery images between the stored GalleryEntity, which keeps the category as text, and
 * the chat-side GalleryItem.
 */
package app.data.mappers

import app.chat.model.GalleryItem
import app.entity.GalleryEntity

fun GalleryEntity.toChatHistory(): GalleryItem =
    GalleryItem(
        galleryId = this.id,
        characterId = this.characterId,
        imageUrl = this.imageUrl,
        category = try {
            // A stored category that matches no constant falls back on the VIP flag: VIP images
            // become HOT and the rest ROLEPLAY.
            GalleryItem.GalleryCategory.valueOf(this.category)
        } catch (e: IllegalArgumentException) {
            if (this.isImageVip) {
                GalleryItem.GalleryCategory.HOT
            } else {
                GalleryItem.GalleryCategory.ROLEPLAY
            }
        },
        isImageVip = this.isImageVip,
        isOpened = this.isOpened,
        priceToOpen = this.priceToOpen,
        this.wasSent,
        isFake = false,
    )

/**
 * isFake is not stored, so reading an entity back always sets it to false.
 */
fun GalleryItem.toDataChatHistory(): GalleryEntity =
    GalleryEntity(
        id = this.galleryId,
        characterId = this.characterId,
        imageUrl = this.imageUrl,
        category = this.category.toString(),
        isImageVip = this.isImageVip,
        isOpened = this.isOpened,
        priceToOpen = this.priceToOpen,
        wasSent = this.wasSent,
    )
