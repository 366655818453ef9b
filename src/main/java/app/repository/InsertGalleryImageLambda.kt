/*
 * Invoking it maps the stored gallery item and inserts the result through the repository's gallery
 * DAO.
 */
package app.repository

import app.chat.model.GalleryItem
import app.data.mappers.toDataChatHistory

class InsertGalleryImageLambda(
    private val repository: GalleryRepositoryImpl,
    private val galleryImage: GalleryItem
) {
    suspend operator fun invoke() {
        repository.galleryDao.insertCharacter(galleryImage.toDataChatHistory())
    }
}
