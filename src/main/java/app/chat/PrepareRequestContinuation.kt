/*
 * Calls prepareListForRequest(false) on the view model and returns its result.
 */
package app.chat

internal class PrepareRequestContinuation(
    private val viewModel: ChatViewModel,
) {
    suspend fun run(): Any? =
        viewModel.prepareListForRequest(false)
}
