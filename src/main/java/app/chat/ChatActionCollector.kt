/*
 * Collects generator states for a chat reply and applies them to the view model's message list. A
 * processing state blanks the last message, and an error returns the UI to idle. A success parses
 * the raw reply's tags into text parts, an optional emoji reaction and image flags, then marks and
 * updates messages. It decides from the character's exp and the level steps whether to flag a
 * limit error or send an image, and reports through the callbacks.
 */
package app.chat

import android.util.Log
import app.auth.types.hasPremium
import app.auth.types.logEvent
import app.chat.model.ChatMessage
import app.generator.state.GeneratorState
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.flow.FlowCollector

class ChatActionCollector<T>(
    val viewModel: ChatViewModel,
    val onMessagesUpdated: (List<ChatMessage>) -> Unit,
    val onComplete: () -> Unit,
    val onMessagesAndFlagUpdated: (List<ChatMessage>, Boolean) -> Unit,
    val refreshAfterEmit: Boolean,
) : FlowCollector<GeneratorState.Tag> {
    override suspend fun emit(value: GeneratorState.Tag) {
        handleAction(value)
    }

    private suspend fun handleAction(state: GeneratorState.Tag) {
        when (state) {
            GeneratorState.InitialState -> {
                // NO-OP
            }

            is GeneratorState.ProcessingState -> {
                with(viewModel) {
                    // Clears the text of the last message so it shows as pending; the list must
                    // not be empty, since last() throws on an empty list.
                    val index = messages.indexOf(messages.last())
                    messages[index] = messages.last().copy(message = "")
                    onMessagesUpdated(messages)
                }
            }

            is GeneratorState.ErrorState -> {
                // Only the UI state and the generating flag are reset; the message list is left as
                // it is.
                viewModel.uiState.value = ChatIdleState
                viewModel.generating = false
            }

            is GeneratorState.SuccessState -> {
                handleImageParsingCompleted(
                    value = state.response,
                    onMessagesUpdated = onMessagesUpdated,
                    onComplete = onComplete,
                )
            }
        }
    }

    /**
     * Handles a successful reply
     *
     * @param value - response from ChatGPT
     */
    private suspend fun handleImageParsingCompleted(value: String, onMessagesUpdated: (List<ChatMessage>) -> Unit, onComplete: () -> Unit) {

        Log.d("tag_check_request", "\nCHAT GPT RESPONSE -> " + value)

        val needToSendImage = value.contains("<blur>")
        val hot = value.contains("<hot>")
        val emoji =
            "<reaction:\\[?(.*?)\\]?>".toRegex().find(value)?.groupValues?.get(1)
        // Keeps the reaction only if some character is a surrogate or an other-symbol such as ★;
        // for "<reaction:[★]>" the group is ★ and is kept, while for "<reaction:x>" it becomes
        // null.
        val emojiValid: Boolean? = emoji?.any {
            val type = Character.getType(it)
            type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()
        }
        val result = CharacterReply(
            messages = ArrayList(value.split("<split>", "\n").map {
                it.replace("<.*?>".toRegex(), "").trim()
            }.filter { it.isNotBlank() }),
            emoji = if (emojiValid == true) emoji else null,
            needToSendImage = needToSendImage,
            detectedSexTopic = hot,
        )

        // Unlike result.detectedSexTopic, which reflects only <hot>, this is true when the
        // repository restricts any part or the reply has <blur>; it sets skipItForRequest on the
        // last user message.
        val detectedSexTopic = result.messages.any { viewModel.messageRepository.isRestricted(it) } || value.contains("<blur>")

        with(viewModel) {
            val index = messages.indexOf(messages.last { it.sentByUser })
            messages[index] = messages[index].copy(
                skipItForRequest = detectedSexTopic,
            )

            // check emoji reaction
            val emojiString = result.emoji
            // The reaction is stored on the user's message in memory and persisted under the
            // current character's id.
            if (!emojiString.isNullOrEmpty()) {
                // search last sent user's message
                messages.lastOrNull { it.sentByUser }
                    ?.let { lastSentMsg ->
                        val userMessageIndex = messages.indexOf(lastSentMsg)
                        val updatedUserMessage = lastSentMsg.copy(smileFromGirl = emojiString)
                        messages[userMessageIndex] = updatedUserMessage
                        // save in database
                        viewModel.messageRepository.updateMessage(updatedUserMessage, viewModel.getCharacter().id)
                    }
            }

            sendTextParts(result, detectedSexTopic, onMessagesUpdated)

            resourceRepository.getString(R.string.message_received)
            onMessagesUpdated(messages)
            logEvent("message_received")
            generating = false
            // true while the exp lies inside a level rather than exactly on its start
            val needShowLimitError =
                !hasPremium() && result.needToSendImage && RemoteConfigManager.getLevelSteps().run {
                    val exp = viewModel.getCharacter().exp
                    var levelStart = 0
                    var reachedEnd = true
                    // Walks cumulative thresholds of step*20; with steps [1, 2] and exp 30 the
                    // thresholds are 20 and 60, levelStart ends at 20 and 30 - 20 = 10 gives true,
                    // while exp 20 gives 0 and false.
                    for (l in this) {
                        val next = l * 20 + levelStart
                        if (exp >= next) {
                            levelStart = next
                        } else {
                            reachedEnd = false
                            break
                        }
                    }
                    // Past the last listed level the last step repeats: steps [1, 2] and exp 100
                    // pass 20 and 60, then add 40 to reach 100, giving false.
                    if (reachedEnd) {
                        val lastStep = last() * 20
                        while (exp >= levelStart + lastStep) {
                            levelStart += lastStep
                        }
                    }
                    exp - levelStart != 0
                }
            // Same thresholds, checked for an exact hit: exp 0 or a cumulative sum (20, 60, 100,
            // ... for steps [1, 2]) skips the image, while exp 30 overshoots at 60 and goes to the
            // else branch.
            if (viewModel.getCharacter().exp == 0 || RemoteConfigManager.getLevelSteps().run {
                    val exp = viewModel.getCharacter().exp
                    var i = 0
                    var match: Boolean? = null
                    for (l in this) {
                        i += l * 20
                        if (exp == i) {
                            match = true
                            break
                        } else if (i > exp) {
                            match = false
                            break
                        }
                    }
                    if (match == null) {
                        while (true) {
                            val last = last() * 20
                            i += last
                            if (exp == i) {
                                match = true
                                break
                            } else if (i > exp) {
                                match = false
                                break
                            }
                        }
                    }
                    match == true
                }) {
                // exp is exactly on a level boundary
            } else {
                // Off a boundary, an image is sent only when the reply carried <hot>.
                if (result.detectedSexTopic) {
                    sendImageMessage(onComplete)
                }
            }
            // Runs after generating is cleared, so the receiver gets the final list together with
            // the limit flag.
            onMessagesAndFlagUpdated(messages, needShowLimitError)
            if (refreshAfterEmit) {
                advanceStoryProgress(
                    onMessagesUpdated = onMessagesUpdated,
                    onComplete = onComplete,
                )
            }
        }
    }
}
