/*
 * Defers counting one character's locked gallery images by its id until invoked. The repository's
 * galleryDao does the work.
 */
package app.repository

import com.garrobex.aidate.domain.enteties.Character

internal class LockedImagesCountGalleryLambda(
    private val repository: GalleryRepositoryImpl,
    private val character: Character,
) : () -> Any? {
    override fun invoke(): Any? {
        return repository.galleryDao.countLockedImages(character.id)
    }
}
