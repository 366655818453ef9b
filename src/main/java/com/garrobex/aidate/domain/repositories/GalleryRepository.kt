/*
 * Declares access to per-character gallery images. It covers listing, inserting, marking opened,
 * picking images by GalleryCategory, preloading the first one, and counting locked or premium
 * ones.
 */
package com.garrobex.aidate.domain.repositories

import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Gallery

interface GalleryRepository {
    suspend fun updateOpenedStatusGalleryImage(item: Gallery)
    suspend fun insertGalleryImage(gallery: Gallery)
    suspend fun getGalleryListByUserId(id: Int): List<Gallery>
    /**
     * Not suspend, unlike the other lookups here, and may return null.
     */
    fun getImageForFirstMessage(characterId: Int): Gallery?
    suspend fun getImageToSend(characterId: Int, category: app.chat.model.GalleryItem.GalleryCategory): Gallery?
    suspend fun getLvlImage(characterId: Int, category: app.chat.model.GalleryItem.GalleryCategory): Gallery?
    suspend fun preloadFirstImage(characterId: Int)
    suspend fun doesCharacterHasPremiumGallery(characterId: Int): Boolean
    suspend fun getAllEpicHotImageGallery(characterId: Int): List<Gallery>
    /**
     * Returns a non-null String rather than a Gallery item.
     */
    suspend fun getClosedOrRandomImageFromRoleplay(characterId: Int): String
    suspend fun getLockedImagesCount(character: Character): Int
}
