/*
 * Marks one gallery item as opened by writing a copy with isOpened = true through the repository's
 * gallery DAO.
 */
package app.repository

import app.chat.model.GalleryItem
import app.data.mappers.toDataChatHistory

class UpdateOpenedStatusContinuation(
    private val repository: GalleryRepositoryImpl,
    private val image: GalleryItem
) {


    suspend fun invokeSuspend(){
        val history = image.copy(
            isOpened = true
        )
        repository.galleryDao.updateGallery(history.toDataChatHistory())
    }
}
