/*
 * Declares the per-character gallery store: reading, inserting and marking images, plus counts and
 * picks used by the chat and profiles.
 */
package app.generator.state

import app.chat.model.GalleryItem
import com.garrobex.aidate.domain.enteties.Character

/** The characters' gallery images (implemented by app.repository.GalleryRepositoryImpl). */
interface StoryDataSource {
    suspend fun showGalleryPreview(characterId: Int)
    suspend fun hasGalleryImages(characterId: Int): Boolean
    suspend fun getGalleryImages(characterId: Int): List<GalleryItem>
    suspend fun getPreviewImage(characterId: Int): GalleryItem?
    suspend fun insertGalleryImage(galleryImage: GalleryItem)
    /**
     * ChatViewModel calls this after debiting the image's price, so it records a paid unlock.
     */
    suspend fun markImageOpened(image: GalleryItem)
    /**
     * Null means no image is left; ChatViewModel then sends nothing, and otherwise it inserts a
     * copy with wasSent set.
     */
    suspend fun getNextGalleryImage(characterId: Int): GalleryItem?
    fun saveGalleryImage(gallery: GalleryItem)
    fun getRandomImageUrl(characterId: Int): String
    suspend fun countAvailableImages(character: Character): Int
    /**
     * Unlike getGalleryImages, this is nullable, so callers must handle null separately from an
     * empty list.
     */
    suspend fun getOpenableExtraImages(characterId: Int): List<GalleryItem>?
    suspend fun deleteGalleryItem(item: GalleryItem)
}
