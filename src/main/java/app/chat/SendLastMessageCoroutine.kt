/*
 * Reads the view model's generating flag and returns it without changing anything.
 */
package app.chat

internal suspend fun sendLastMessageCoroutine(viewModel: ChatViewModel) = viewModel.generating
