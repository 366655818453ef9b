/*
 * Deletes one chat message: any given gallery item is removed through imageRepository first, then
 * the message and its position go to messageRepository.
 */
package app.chat

import app.chat.model.ChatMessage
import app.chat.model.GalleryItem

internal class DeleteMessageWork(
    private val content: GalleryItem?,
    private val viewModel: ChatViewModel,
    private val item: ChatMessage,
    private val position: Int,
) {
    suspend fun run() {
        this.content?.let {
            viewModel.imageRepository.deleteGalleryItem(it)
        }
        viewModel.messageRepository.deleteMessage(
            item, position
        )
    }

}
