/*
 * Calls getUserMessageHistory(0) on the view model and returns its result.
 */
package app.chat

internal class UserMessageHistoryContinuation(
    private val viewModel: ChatViewModel,
) {
    suspend fun run(): Any? =
        viewModel.getUserMessageHistory(0)
}
