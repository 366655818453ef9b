package app.chat

/**
 * Cancels the queued chat work for this message position through chatRepository.
 */
internal class CancelExtraMessageWork(
    private val viewModel: ChatViewModel,
    private val position: Int,
) {
    suspend fun run() {
        viewModel.chatRepository.cancelWork(position)
    }

}
