/*
 * Collects generator reply states and turns them into updates of the chat. Each state replaces the
 * last entry of viewModel.messages in place and passes the list to onMessagesChanged. On success
 * the reply is also saved, generating is reset, NormalUpdate is published to uiState and
 * onSendAction runs. On error only the idle state and the flag are reset before onSendAction.
 * Processing and success both need messages to be non-empty, because last() throws on an empty
 * list.
 */
package app.chat

import app.chat.model.ChatMessage
import app.generator.state.GeneratorState.ErrorState
import app.generator.state.GeneratorState
import app.generator.state.GeneratorState.InitialState
import app.generator.state.GeneratorState.ProcessingState
import app.generator.state.GeneratorState.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ChatMessageCollector(
    private val viewModel: ChatViewModel,
    private val onMessagesChanged: (List<ChatMessage>) -> Unit,
    private val onSendAction: suspend () -> Unit
) : FlowCollector<GeneratorState.ReplyState> {

    override suspend fun emit(value: GeneratorState.ReplyState) {
        handleEvent(value)
    }

    private suspend fun handleEvent(state: GeneratorState.ReplyState) {
        when (state) {
            InitialState -> {}
            is ProcessingState -> {
                val index = viewModel.messages.indexOf(viewModel.messages.last())
                // The last message's text is cleared while generation is running.
                viewModel.messages[index] = viewModel.messages.last().copy(message = "")
                onMessagesChanged(viewModel.messages)
            }

            is SuccessState -> {
                viewModel.resourceRepository.getString(2131951641)
                val index = viewModel.messages.indexOf(viewModel.messages.last())
                // The reply replaces only the message text. Every other field of the last entry is
                // carried over by copy.
                val itemToContinue = viewModel.messages.last().copy(
                    message = state.response,
                )
                viewModel.messages[index] = itemToContinue
                onMessagesChanged(viewModel.messages)
                // The entry is read back after the replacement, so the saved message is the one
                // that holds the response.
                val item = viewModel.messages.last()
                val character = viewModel.character
                viewModel.messageRepository.saveMessage(item, character.id)

                // generating is cleared before onSendAction runs, so the action sees that
                // generation has finished.
                viewModel.generating = false
                // The NormalUpdate holds the messages list itself, not a snapshot of it.
                val updateData: ChatUiState = withContext(Dispatchers.Main.immediate) {
                    NormalUpdate(
                        list = viewModel.messages,
                        character = viewModel.character
                    )
                }
                viewModel.uiState.value = updateData
                onSendAction()
            }

            is ErrorState -> {
                // An error leaves the last message as it was, cleared by any earlier
                // ProcessingState.
                viewModel.uiState.value = ChatIdleState
                viewModel.generating = false
                onSendAction()
            }
        }
    }
}
