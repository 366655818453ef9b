/*
 * Calls openImage on the view model with five null arguments.
 */
package app.chat

internal class OpenImageContinuation(
    private val viewModel: ChatViewModel,
) {
    suspend fun run(): Any? =
        viewModel.openImage(null, null, null, null, null)
}
