/*
 * Forwards a message and its position to the view model's messageRepository update.
 */
package app.chat

import app.chat.model.ChatMessage

suspend fun updateMessageCoroutine(chatViewModel: ChatViewModel, message: ChatMessage, position: Int) {
    chatViewModel.messageRepository.updateMessage(message, position)
}
