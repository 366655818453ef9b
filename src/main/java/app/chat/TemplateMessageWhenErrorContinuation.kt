/*
 * Calls getTemplateMessageWhenError(null) on the view model and returns its result.
 */
package app.chat

internal class TemplateMessageWhenErrorContinuation(
    private val viewModel: ChatViewModel,
) {
    suspend fun run(): Any? =
        viewModel.getTemplateMessageWhenError(null)
}
