/*
 * Stores, loads, deletes and counts chat messages through the DAO on the IO dispatcher, screens
 * reply text with local word lists and a remotely configured stop-word list, and asks two OpenAI
 * endpoints for a reply. fetchAiReply turns the chat into role-tagged DTOs and reads sampling
 * settings from Remote Config, falling back to local defaults. It then races both endpoints under
 * one timeout and reports the outcome as a ReplyState in a fresh MutableStateFlow. The class scope
 * owns the two request coroutines, while observeMessages uses whatever scope the caller passes in.
 */
package app.repository

import app.character.db.ChatHistoryDao
import app.chat.model.ChatMessage
import app.data.mappers.MessageMapper
import app.generator.state.GeneratorState
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.data.network.openai.models.AiRequestBodyDto
import com.garrobex.aidate.data.network.openai.models.ChatMessageDto
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.regex.Pattern

/**
 * The scope given here must stay active across each fetchAiReply call, because both endpoint
 * requests are started in it rather than in the caller's coroutine.
 */
class AiRepositoryImpl(
    private val scope: CoroutineScope,
    private val converter: MessageMapper,
    private val remoteSource: OpenAiApiService,
    private val dataSource: ChatHistoryDao
) : GeneratorState {
    /**
     * isFiltered lowercases these and matches them as whole words, so "AI" also catches "ai" but
     * not "said"; entries containing a space are also matched as plain substrings, and with a
     * hyphen or em dash in place of the space.
     */
    private val bannedWords = listOf(
        "wrong impression",
        "respectful",
        "request",
        "assist",
        "AI",
        "conversation",
        "PG"
    )

    /**
     * Performs the same immediate insert as saveMessage, with no delay or queue of its own.
     */
    override suspend fun scheduleMessage(message: ChatMessage, chatId: Int) {
        val entity = MessageMapper.toMessageItem(message, chatId)
        withContext(Dispatchers.IO) {
            dataSource.insertMessage(entity)
        }
    }

    override suspend fun getMessages(chatId: Int): List<ChatMessage> {
        val messages = withContext(Dispatchers.IO) {
            dataSource.getMessages(chatId)
        }
        // The mapping is attempted a second time if the first attempt fails
        return try {
            // A null or empty result gives an empty list; if the mapper throws again inside the
            // catch block, that exception reaches the caller.
            if (messages.isNullOrEmpty()) listOf() else messages.map {
                converter.chatHistoryItemToMessageItem(it)
            }
        } catch (e: Exception) {
            if (messages.isNullOrEmpty()) listOf() else messages.map {
                converter.chatHistoryItemToMessageItem(it)
            }
        }
    }

    /**
     * The scope parameter, not the class field, hosts this flow; it holds the number of stored
     * rows, starts at 0 and collects the DAO only while it has subscribers, so a new subscriber
     * can see 0 until the first emission.
     */
    override fun observeMessages(scope: CoroutineScope): StateFlow<Int> = dataSource.observeAll().map { it.size }
        .stateIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Returns true for text to reject, checking in order: no symbol character, a banned word, then
     * an opening apology; the first hit returns early.
     */
    override fun isFiltered(message: String):Boolean {
        val pattern = Pattern.compile("[\\p{So}\\p{Sk}]")

        // Text with no character in the Unicode So or Sk categories, such as an emoji, counts as
        // filtered, so plain text never reaches the word checks below.
        if(pattern.matcher(message).find().not()) {
            return true
        }

        val result = if (message.isNotEmpty() && bannedWords.isNotEmpty()) {
            val lowerMatchingText = message.lowercase()
            val lowerBannedWords = bannedWords
                .filter { it.isNotBlank() }
                .map { it.lowercase() }

            if (lowerMatchingText.isNotBlank()
                && lowerBannedWords.isNotEmpty()
            ) {
                // Builds one alternation such as \b(wrong impression|respectful|...)\b from quoted
                // words, so "respectful" matches "be respectful" but not "respectfully".
                val bannedWordsWithWordBoundaries = lowerBannedWords
                    .map { Pattern.quote(it) }
                    .joinToString(prefix = "\\b(", separator = "|", postfix = ")\\b")
                val bannedWordsPattern = Pattern.compile(
                    bannedWordsWithWordBoundaries, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)

                if (bannedWordsPattern.matcher(lowerMatchingText).find()) {
                    return true
                }

                // Catches multi-word phrases that the boundary regex misses: ones inside longer
                // words, or ones joined by a hyphen or em dash, e.g. "wrong-impression".
                lowerBannedWords
                    .filter { it.contains(" ") }
                    .any { phrase ->
                        lowerMatchingText.contains(phrase)
                                || lowerMatchingText.contains(phrase.replace(" ", "-"))
                                || lowerMatchingText.contains(phrase.replace(" ", "\u2014"))
                    }
            } else {
                false
            }
        } else {
            false
        }

        if (result) {
            return true
        }

        val apologies = arrayOf("Sorry", "I am sorry", "I'm sorry", "I am apologize", "I'm apologize")
        for (apology in apologies) {
            if (message.startsWith(apology)) {
                return true
            }
        }

        return false
    }

    override suspend fun deleteMessage(message: ChatMessage, chatId: Int) {
        val entity = MessageMapper.toMessageItem(message, chatId)
        withContext(Dispatchers.IO) { dataSource.deleteMessage(entity) }
    }

    override suspend fun saveMessage(message: ChatMessage, chatId: Int) {
        val entity = MessageMapper.toMessageItem(message, chatId)

        withContext(Dispatchers.IO) {
            dataSource.insertMessage(entity)
        }
    }

    /** A stored message is rewritten in place: chat_history rows are keyed by their date. */
    override suspend fun updateMessage(message: ChatMessage, chatId: Int) = saveMessage(message, chatId)

    /** A line that names one of the remote stop words (comma-separated) is a restricted topic. */
    override fun isRestricted(text: String): Boolean = FirebaseRemoteConfig.getInstance().getString("GENERATOR_STOP_WORDS")
        .split(",").map { it.trim() }.filter { it.isNotEmpty() }
        .any { Pattern.compile("\\b" + Pattern.quote(it) + "\\b", Pattern.CASE_INSENSITIVE).matcher(text).find() }

    /**
     * Suspends until the endpoint race below ends, then returns a flow already holding
     * SuccessState or ErrorState.
     */
    override suspend fun fetchAiReply(messages: List<ChatMessage>) = retrofitResponse(messages)

    private suspend fun retrofitResponse(messages: List<ChatMessage>): MutableStateFlow<GeneratorState.ReplyState> {
        val result = MutableStateFlow<GeneratorState.ReplyState>(GeneratorState.InitialState)
        // The first message always becomes the system prompt, whoever sent it; later messages
        // become user or assistant according to sentByUser.
        val sendMessages = messages.mapIndexed { index, message ->
            val role = when {
                index == 0 -> "system"
                message.sentByUser -> "user"
                else -> "assistant"
            }
            return@mapIndexed ChatMessageDto(role, message.message)
        }

        // Each setting takes the remote value unless that value is zero or Remote Config throws
        // IllegalStateException, in which case it takes the local default; a remote value of
        // exactly 0 therefore never takes effect.
        val maxTokens: Long = try {
            FirebaseRemoteConfig.getInstance().getLong("MAX_TOKENS").takeIf { it != 0L }
                ?: (RemoteConfigManager.defaults["MAX_TOKENS"] as Long)
        } catch (e: IllegalStateException) {
            (RemoteConfigManager.defaults["MAX_TOKENS"] as Long)
        }
        val temperature: Double = try {
            FirebaseRemoteConfig.getInstance().getDouble("TEMPERATURE").takeIf { it != 0.0 }
                ?: (RemoteConfigManager.defaults["TEMPERATURE"] as Double)
        } catch (e: IllegalStateException) {
            (RemoteConfigManager.defaults["TEMPERATURE"] as Double)
        }
        val frequencyPenalty: Double = try {
            FirebaseRemoteConfig.getInstance().getDouble("FREQUENCY_PENALTY").takeIf { it != 0.0 }
                ?: (RemoteConfigManager.defaults["FREQUENCY_PENALTY"] as Double)
        } catch (e: IllegalStateException) {
            (RemoteConfigManager.defaults["FREQUENCY_PENALTY"] as Double)
        }
        val presencePenalty: Double = try {
            FirebaseRemoteConfig.getInstance().getDouble("PRESENCE_PENALTY").takeIf { it != 0.0 }
                ?: (RemoteConfigManager.defaults["PRESENCE_PENALTY"] as Double)
        } catch (e: IllegalStateException) {
            (RemoteConfigManager.defaults["PRESENCE_PENALTY"] as Double)
        }

        val request = AiRequestBodyDto(
            messages = sendMessages,
            temperature = temperature,
            maxTokens = maxTokens.toInt(),
            frequencyPenalty = frequencyPenalty,
            presencePenalty = presencePenalty
        )

        try {
            // Both endpoints get the same request; whichever succeeds first supplies the
            // response.
            val defOne = scope.async { runCatching { remoteSource.generateMessage(request) } }
            val defTwo = scope.async { runCatching { remoteSource.generateMessageV2(request) } }

            val response = try {
                // One timeout covers both requests; when it expires, withTimeout throws and the
                // outer catch turns that into ErrorState.
                withTimeout(OpenAiApiService.timeoutMillis()) {
                    // select yields the result of whichever deferred finishes first, paired with
                    // the other one; runCatching keeps a failing call from failing the select
                    // itself.
                    val (first, other) = select {
                        defOne.onAwait { it to defTwo }
                        defTwo.onAwait { it to defOne }
                    }
                    // If the first finisher failed, this waits for the other one, and a second
                    // failure is rethrown and ends as ErrorState.
                    first.getOrElse { other.await().getOrThrow() }
                }
            } finally {
                // This cancels the slower request, or both of them after a timeout or error,
                // because they run in the class scope and would otherwise keep going.
                defOne.cancel()
                defTwo.cancel()
            }

            // An empty choices list makes get(0) throw, which also ends as ErrorState.
            val text = response.body()
                ?.choices
                ?.get(0)
                ?.message
                ?.content

            // An HTTP error status or missing content gives ErrorState even when a body arrived.
            result.value = when {
                response.isSuccessful && text != null -> GeneratorState.SuccessState(text)
                else -> GeneratorState.ErrorState
            }
        } catch (e: Exception) {
            result.value = GeneratorState.ErrorState
        }

        return result
    }
}
