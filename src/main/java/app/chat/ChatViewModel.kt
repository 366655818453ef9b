package app.chat

import android.content.Context
import app.generator.state.StoryDataSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatMessage
import app.generator.state.CharacterListener
import app.generator.state.GeneratorState
import app.generator.state.ScreenEventListener
import app.generator.state.PhotoDialogCallback
import app.level.levelForExp
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.utils.LevelUtils
import com.garrobex.aidate.presentation.utils.MessageUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * One chat with one character: the message list, the AI request and the reply handling
 * (ChatActionCollector), with history kept in chat_history through the message repository.
 */
class ChatViewModel(
    val messageRepository: GeneratorState,
    val resourceRepository: Context,
    val imageRepository: StoryDataSource,
    val characterRepository: CharacterRepository,
    /** The follow-up message after the chat closes (CancelExtraMessageWork, SetInAppNotificationWorkLambda). */
    val extraMessageRepository: CharacterListener,
    /** Her chat images are opened with the user's coins. */
    val userRepository: UserRepository,
) : ViewModel() {
    val messages = ArrayList<ChatMessage>()
    val uiState = MutableStateFlow<ChatUiState>(ChatIdleState)
    val uiStateFlow get() = uiState
    var generating = false
    lateinit var character: Character
    lateinit var user: User

    @JvmName("requireCharacter")
    fun getCharacter(): Character = character

    /** Loads the stored chat of [character] into messages and hands them to [onLoaded]. */
    suspend fun loadHistory(character: Character, user: User, onLoaded: (List<ChatMessage>) -> Unit) {
        this.character = character
        this.user = user
        messages.clear()
        // The chat shows her messages, so those not yet read are stored read (ChatMessage's default).
        messages.addAll(messageRepository.getMessages(character.id).map { message ->
            if (message.isMessageRead) message else message.copy(isMessageRead = true).also { messageRepository.updateMessage(it, character.id) }
        })
        uiState.value = NormalUpdate(messages, character)
        onLoaded(messages)
    }

    /** The prompt first, then the messages not marked skipItForRequest. */
    fun prepareListForRequest(firstMessage: Boolean): List<ChatMessage> {
        val prompt = if (firstMessage) MessageUtils.getPromptForFirstMessage(character, user)
            else MessageUtils.getBasicPromptForMessage(character, user)
        return listOf(ChatMessage(message = prompt, sentByUser = false)) +
            messages.filter { !it.skipItForRequest && it.message.isNotBlank() && it.galleryItem == null }
    }

    /**
     * Stores the user's message, asks for the reply and applies it (ChatActionCollector); [onReplied]
     * gets the messages and the reply's limit-error flag. An error gives a template reply.
     */
    fun sendMessage(
        text: String,
        onMessagesUpdated: (List<ChatMessage>) -> Unit,
        onReplied: (List<ChatMessage>, Boolean) -> Unit = { list, _ -> onMessagesUpdated(list) },
    ) {
        val message = ChatMessage(date = nextDate(), message = text, sentByUser = true)
        messages.add(message)
        onMessagesUpdated(messages)
        generating = true
        viewModelScope.launch {
            messageRepository.saveMessage(message, character.id)
            processCharacterReply(onMessagesUpdated, onReplied)
        }
    }

    suspend fun processCharacterReply(
        onMessagesUpdated: (List<ChatMessage>) -> Unit,
        onReplied: (List<ChatMessage>, Boolean) -> Unit = { list, _ -> onMessagesUpdated(list) },
    ) {
        val reply = messageRepository.fetchAiReply(prepareListForRequest(false)).value
        ChatActionCollector<Unit>(this, onMessagesUpdated, {}, onReplied, true).emit(reply)
        // The collector leaves an error in ChatIdleState; the template reply brings the chat back.
        if (reply is GeneratorState.ErrorState) getTemplateMessageWhenError(onMessagesUpdated)
    }

    /**
     * The character's greeting that opens an empty chat, asked with the first-message prompt:
     * ChatMessageCollector writes the reply into a character message added for it.
     */
    fun sendFirstMessage(onMessagesUpdated: (List<ChatMessage>) -> Unit) {
        generating = true
        val request = prepareListForRequest(true)
        messages.add(ChatMessage(date = nextDate(), message = "", sentByUser = false))
        viewModelScope.launch {
            messageRepository.fetchAiReply(request).collect(ChatMessageCollector(this@ChatViewModel, onMessagesUpdated) {})
        }
    }

    /** A random error reply from the character, stored like any other. */
    suspend fun getTemplateMessageWhenError(onMessagesUpdated: (List<ChatMessage>) -> Unit) {
        val message = ChatMessage(date = nextDate(), message = MessageUtils.getRandomErrorMessage(resourceRepository), sentByUser = false)
        messages.add(message)
        messageRepository.saveMessage(message, character.id)
        onMessagesUpdated(messages)
        uiState.value = NormalUpdate(messages, character)
    }

    /** Each line of the reply becomes its own character message, stored in order. */
    suspend fun sendTextParts(reply: CharacterReply, detectedSexTopic: Boolean, onMessagesUpdated: (List<ChatMessage>) -> Unit) {
        reply.messages.forEachIndexed { index, line ->
            val message = ChatMessage(date = nextDate(), message = line, sentByUser = false)
            messages.add(message)
            messageRepository.saveMessage(message, character.id)
        }
        onMessagesUpdated(messages)
    }

    /** chat_history rows are keyed by date, so each new message gets a later one than the last. */
    private fun nextDate() = maxOf(System.currentTimeMillis(), (messages.lastOrNull()?.date ?: 0L) + 1)

    /** The next image of her gallery (the reply's <hot> tag) as her message, stored with its gallery row as sent; locked until opened. */
    suspend fun sendImageMessage(onComplete: () -> Unit) {
        val image = imageRepository.getNextGalleryImage(character.id)?.copy(wasSent = true)
        if (image != null) {
            imageRepository.insertGalleryImage(image)
            val message = ChatMessage(date = nextDate(), message = "", sentByUser = false, galleryItem = image)
            messages.add(message)
            messageRepository.saveMessage(message, character.id)
        }
        onComplete()
    }

    /** Spends the image's price when the user has that many coins and marks it opened; false leaves it locked. */
    suspend fun openImage(message: ChatMessage): Boolean {
        val image = message.galleryItem ?: return false
        if (!image.isOpened) {
            if (userRepository.getUser().coins < image.priceToOpen) return false
            userRepository.addCoins(-image.priceToOpen)
            imageRepository.markImageOpened(image)
        }
        val index = messages.indexOfFirst { it.date == message.date }
        if (index >= 0) messages[index] = message.copy(galleryItem = image.copy(isOpened = true))
        return true
    }

    /**
     * After a reply (ChatActionCollector): her exp grows by the level progress step and is stored;
     * a new level is a NewLevelUpdate (the level-up dialog), else the chat is back to NormalUpdate.
     */
    suspend fun advanceStoryProgress(onMessagesUpdated: (List<ChatMessage>) -> Unit, onComplete: () -> Unit) {
        val level = levelForExp(character.exp)
        character.exp += LevelUtils.PROGRESS_STEP
        UpdateCharacterInBdLambda(this).invoke(viewModelScope)
        characterRepository.updateCharacterExpInFireSore(character)
        uiState.value = if (levelForExp(character.exp) > level) NewLevelUpdate(character.exp, character) else NormalUpdate(messages, character)
        onComplete()
    }

    /** The app's stored settings (SetCharacterOnline saves the online character's id there). */
    val preferencesRepository: SharedPrefsRepository get() = GlobalContext.get().get()

    /** She is online again (SetCharacterOnline); byUser is false when her offline countdown ran out (ChatCountdownTimer). */
    fun changeCharacterOnlineStatus(byUser: Boolean) {
        viewModelScope.launch {
            SetCharacterOnline(this@ChatViewModel).run()
            // SetCharacterOnline stores her before she is online; the workers read the stored row.
            UpdateCharacterInBdLambda(this@ChatViewModel).invoke(this)
        }
    }

    /** The chat's one-time guide tooltips (ChatFragmentInit, ChatFragmentTask2). */
    val notificationRepository: ScreenEventListener get() = GlobalContext.get().get()

    /**
     * The greeting asked as in sendFirstMessage, for the launch actions (ImageMessageDelayCoroutine):
     * without a reply from the service, [onError] runs instead and the chat stays as it was.
     */
    suspend fun generateFirstGreeting(onMessagesChanged: (List<ChatMessage>) -> Unit, onError: suspend () -> Unit) {
        val reply = messageRepository.fetchAiReply(prepareListForRequest(true)).value
        if (reply !is GeneratorState.SuccessState) return onError()
        messages.add(ChatMessage(date = nextDate(), message = "", sentByUser = false))
        ChatMessageCollector(this, onMessagesChanged) {}.emit(reply)
    }

    /** The notification permission ask from the chat (ChatFragmentCallback). */
    val promptRepository: PhotoDialogCallback get() = GlobalContext.get().get()
}
