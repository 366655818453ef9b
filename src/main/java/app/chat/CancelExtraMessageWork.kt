package app.chat

/**
 * Cancels the queued follow-up message (CloseChatMessageWorker) of the character whose id is [position].
 */
internal class CancelExtraMessageWork(
    private val viewModel: ChatViewModel,
    private val position: Int,
) {
    suspend fun run() {
        viewModel.extraMessageRepository.cancelCloseChatMessage(position)
    }

}
