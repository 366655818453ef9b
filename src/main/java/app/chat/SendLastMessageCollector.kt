/*
 * Applies each generator state to the view model's message list, whose last entry is the message
 * being generated. Processing blanks its text. Success fills in the response marked as sent by the
 * user, logs an analytics event and saves the message for the current character. It then clears
 * the generating flag and sends an image message carrying onComplete. An error returns the UI to
 * idle and clears the flag, and onUpdate receives the list after every change to it.
 */
package app.chat

import android.os.Bundle
import android.util.Log
import app.chat.model.ChatMessage
import app.generator.state.GeneratorState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.FlowCollector

internal class SendLastMessageCollector<T>(
    private val viewModel: ChatViewModel,
    private val onUpdate: (List<ChatMessage>) -> Unit,
    private val onComplete: () -> Unit,
) : FlowCollector<GeneratorState.Tag> {
    private suspend fun handleResult(it: GeneratorState.Tag) {
        when (it) {
            GeneratorState.InitialState -> {}

            is GeneratorState.ProcessingState -> {
                // indexOf returns the first element equal to the last one, and last() throws on an
                // empty list, so a message must already be in place.
                val indexOf = viewModel.messages.indexOf(viewModel.messages.last())
                viewModel.messages[indexOf] = viewModel.messages.last().copy(message = "")
                onUpdate(viewModel.messages)
            }

            is GeneratorState.SuccessState -> {
                val indexOf = viewModel.messages.indexOf(viewModel.messages.last())
                viewModel.messages[indexOf] =
                    viewModel.messages.last()
                        .copy(message = it.response, sentByUser = true)
                onUpdate(viewModel.messages)
                val bundle = Bundle()
                bundle.putInt("item", 1)
                Firebase.analytics
                    .logEvent("offline_message", bundle)
                viewModel.messageRepository.saveMessage(
                    viewModel.messages.last(),
                    viewModel.getCharacter().id
                )
                viewModel.generating = false
                // A failed attempt is logged and retried once
                try {
                    viewModel.sendImageMessage(onComplete)
                } catch (e: Exception) {
                    Log.e("tag_exception", "sendLastMessage: $e")
                    viewModel.sendImageMessage(onComplete)
                }
            }

            is GeneratorState.ErrorState -> {
                viewModel.uiState.value = ChatIdleState
                viewModel.generating = false
            }
        }
    }

    /**
     * Each state is handled to completion before emit returns, so states take effect in the order
     * they are emitted.
     */
    override suspend fun emit(value: GeneratorState.Tag) = handleResult(value)
}
