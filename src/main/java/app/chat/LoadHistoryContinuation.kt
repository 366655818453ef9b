/*
 * Calls loadHistory on the view model with four null arguments.
 */
package app.chat

internal class LoadHistoryContinuation(
    private val viewModel: ChatViewModel,
) {
    suspend fun run(): Any? =
        viewModel.loadHistory(null, null, null, null)
}
