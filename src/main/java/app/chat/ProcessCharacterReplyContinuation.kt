/*
 * Calls processCharacterReply with null, false and null and returns its result.
 */
package app.chat

internal class ProcessCharacterReplyContinuation(
    private val viewModel: ChatViewModel,
) {
    suspend fun run(): Any? =
        viewModel.processCharacterReply(null, false, null)
}
