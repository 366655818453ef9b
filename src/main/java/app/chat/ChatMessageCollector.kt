package app.chat

import app.chat.model.ChatMessage
import app.generator.state.ErrorState
import app.generator.state.GeneratorState
import app.generator.state.InitialState
import app.generator.state.ProcessingState
import app.generator.state.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Writes each generator result into the last entry of viewModel.messages, so messages must be
 * non-empty whenever a Processing or Success state arrives; last() throws on an empty list.
 */
class ChatMessageCollector(
    private val viewModel: ChatViewModel,
    private val onMessagesChanged: (List<ChatMessage>) -> Unit,
    private val onSendAction: suspend () -> Unit
) : FlowCollector<GeneratorState> {

    override suspend fun emit(value: GeneratorState) {
        handleEvent(value)
    }

    private suspend fun handleEvent(state: GeneratorState) {
        when (state) {
            InitialState -> {}
            is ProcessingState -> {
                val index = viewModel.messages.indexOf(viewModel.messages.last())
                // The last message's text is cleared to null while generation is running.
                viewModel.messages[index] = viewModel.messages.last().copy(message = null)
                onMessagesChanged(viewModel.messages)
            }

            is SuccessState -> {
                viewModel.resourceRepository.getString(2131951641)
                val index = viewModel.messages.indexOf(viewModel.messages.last())
                // isCancelled is set when generatorState classifies the response text as an error
                // response.
                val itemToContinue = viewModel.messages.last().copy(
                    message = state.response,
                    isCancelled = viewModel.generatorState.isErrorResponse(state.response),
                )
                viewModel.messages[index] = itemToContinue
                onMessagesChanged(viewModel.messages)
                val item = viewModel.messages.last()
                val character = viewModel.character
                viewModel.generatorState.saveMessage(item, character.characterId)

                // generating is cleared before onSendAction runs.
                viewModel.generating = false
                val updateData: ChatUiState = withContext(Dispatchers.Main.immediate) {
                    NormalUpdate(
                        messages = viewModel.messages,
                        character = viewModel.character
                    )
                }
                viewModel.uiState.value = updateData
                onSendAction()
            }

            is ErrorState -> {
                // Messages stay unchanged here; only the UI state is reset and generating is
                // cleared.
                viewModel.uiState.value = ChatIdleState
                viewModel.generating = false
                onSendAction()
            }
        }
    }
}
