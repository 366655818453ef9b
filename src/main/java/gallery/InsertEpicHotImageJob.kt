/*
 * Stores the given gallery item through the view model's image repository in a single suspending
 * call.
 */
package gallery

import app.chat.model.GalleryItem

class InsertEpicHotImageJob(
    private val viewModel: GalleryViewModel,
    private val hotImage: GalleryItem
) {

    suspend fun run() {
        viewModel.imageRepository.insertGalleryImage(hotImage)
    }

}
