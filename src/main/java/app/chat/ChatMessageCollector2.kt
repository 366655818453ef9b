/*
 * Collects generator results and applies each one to the last entry of the view model's message
 * list. Processing clears that entry's text. Success fills it with the response, marks it
 * sentByUser, and then saves it. It then clears generating, calls onComplete, and publishes
 * NormalUpdate with the character marked online. Error sets ChatIdleState and clears generating,
 * leaving messages untouched. onMessages receives the same list object the view model keeps.
 */
package app.chat

import app.chat.model.ChatMessage
import app.generator.state.GeneratorState
import com.garrobex.aidate.R
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageCollector2<T>(
    private val viewModel: ChatViewModel,
    private val onMessages: (List<ChatMessage>) -> Unit,
    private val onComplete: () -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emission is cast, so a flow of any other type throws here.
        handleEvent(value as GeneratorState)
    }

    suspend fun handleEvent(event: GeneratorState) {
        when (event) {
            GeneratorState.InitialState -> Unit
            is GeneratorState.ProcessingState -> {
                // last throws NoSuchElementException when messages is empty, so a message must
                // already exist before events arrive.
                val index = viewModel.messages.indexOf(viewModel.messages.last())
                viewModel.messages[index] =
                    viewModel.messages.last().copy(message = null)
                onMessages(viewModel.messages)
            }

            is GeneratorState.SuccessState -> {
                viewModel.messageNotifier.show(R.string.message_sent)
                val index = viewModel.messages.indexOf(viewModel.messages.last())
                viewModel.messages[index] =
                    viewModel.messages.last().copy(
                        message = event.response,
                        sentByUser = true,
                    )

                onMessages(viewModel.messages)
                viewModel.messageRepository.saveMessage(
                    viewModel.messages.last(),
                    viewModel.getCharacter().characterId
                )
                // generating is cleared before onComplete runs, so the callback sees generation as
                // finished.
                viewModel.generating = false
                onComplete()
                viewModel.uiState.value =
                    NormalUpdate(
                        viewModel.messages,
                        viewModel.getCharacter().copy(isOnline = true)
                    )
            }


            is GeneratorState.ErrorState -> {
                // Unlike success, an error calls neither onMessages nor onComplete.
                viewModel.uiState.value = ChatIdleState
                viewModel.generating = false
            }
        }
    }
}
