package app.character.db

import app.entity.GalleryEntity

/** Rows of the gallery table: the photos of each character and whether they are opened. */
interface GalleryDao {
    fun insertCharacter(gallery: GalleryEntity)

    fun updateGallery(gallery: GalleryEntity)

    /** A photo of hers in [category] that she has not sent yet (the next one to send). */
    fun findByCategory(characterId: Int, category: String): GalleryEntity?

    fun getGalleryById(id: Int): GalleryEntity?

    fun getGalleryByCharacterId(characterId: Int): List<GalleryEntity>

    fun containsUrl(url: String): Boolean

    /** The highest gallery id, 0 when the table is empty; a new row takes this plus one. */
    fun getImagesCount(): Int

    fun countLockedImages(characterId: Int): Int

    suspend fun deleteForCharacter(characterId: Int)

    fun deleteGallery(id: Int)
}
