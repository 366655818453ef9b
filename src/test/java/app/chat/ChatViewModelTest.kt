/*
 * Tests ChatViewModel's reply path without any screen. A real AiRepositoryImpl writes into an
 * in-memory AppDB and calls OpenAiApiService against a local ChatCompletionsServer, while the
 * other four repositories are reflection proxies. send loads history, sends one text and polls
 * until generating turns false. Each test then checks the view model's messages and the stored
 * rows after that one exchange.
 */
package app.chat

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.model.LikeStatus
import app.chat.model.Sex
import app.data.mappers.MessageMapper
import app.repository.AiRepositoryImpl
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.openai.ChatCompletionsServer

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private lateinit var server: HttpServer
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * allowMainThreadQueries lets the test read the DAO directly. JUnit builds a new instance per
     * test, so each test gets its own database, closed in stop().
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
    private val character = Character(id = 7, name = "Anna", age = 23, gender = Sex.FEMALE, exp = 0, role = "artist", avatarUrl = "a.png",
        description = "d", likedStateFromUser = LikeStatus.LIKED, likedStateFromCharacter = LikeStatus.LIKED, baseGalleryUrl = "g/",
        interests = "art", prompt1 = "", prompt2 = "", prompt3 = "", status = "", greatings = "hi", priority = 1, timeWhenLiked = 0,
        notificationStatus = Character.NotificationStatus.IN_CHAT, occupation = "painter", personality = "kind")
    private val user = User(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf("music"), "English", Prompt.PROMPT3)

    @Before
    fun start() {
        server = ChatCompletionsServer.start()
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${server.address.port}/v1/")
    }

    @After
    fun stop() {
        server.stop(0)
        // A test sets this timeout, so it is cleared here to keep it out of later tests in the
        // same JVM.
        System.clearProperty("aidate.openai.timeout")
        db.close()
    }

    private fun send(text: String, service: OpenAiApiService = OpenAiApiService.create()): ChatViewModel {
        val repository = AiRepositoryImpl(CoroutineScope(Dispatchers.IO), MessageMapper(db.galleryDao()), service, db.chatHistoryDao())
        val viewModel = ChatViewModel(repository, context, none(), none(), none(), none())
        // runBlocking because loadHistory suspends; the empty lambda ignores its callback.
        runBlocking { viewModel.loadHistory(character, user) {} }
        viewModel.sendMessage(text, {})
        // Polls for up to 10 s, idling the main looper so results posted to it are delivered. On
        // timeout the view model comes back as it is, and the assertions then fail.
        val end = System.currentTimeMillis() + 10000
        while (viewModel.generating && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel
    }

    /** A repository the reply path does not use (her exp flow stays empty). */
    private inline fun <reified T> none(): T = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.name == "getCharacterExpFlow") kotlinx.coroutines.flow.emptyFlow<Int?>() else null } as T

    private fun stored() = db.chatHistoryDao().getMessages(character.id).sortedBy { it.date }

    @Test
    fun replyWithSplitAndReactionIsStoredAsBubbles() {
        val viewModel = send("Hi<split>How are you?<reaction:[😍]>")
        // The first entry keeps the raw text the user typed. The reply is split at <split> into
        // two bubbles with " 😊" after the last one, and the reaction tag becomes her smile on the
        // user's message.
        assertEquals(listOf("Hi<split>How are you?<reaction:[😍]>", "Hi", "How are you? 😊"), viewModel.messages.map { it.message })
        assertEquals("😍", viewModel.messages[0].smileFromGirl)
        assertEquals(listOf(true, false, false), stored().map { it.sentByUser })
        assertEquals("😍", stored()[0].smileFromGirl)
    }

    @Test
    fun blurTagKeepsTheUserMessageOutOfLaterRequests() {
        val viewModel = send("<blur>Look")
        assertTrue(viewModel.messages[0].skipItForRequest)
        // drop(1) skips the request list's first entry. The blurred user message is left out, so
        // only her reply remains.
        assertEquals(listOf("Look 😊"), viewModel.prepareListForRequest(false).drop(1).map { it.message })
    }

    @Test
    fun serviceErrorAndTimeoutGiveTheErrorReplyAndKeepTheUserMessage() {
        for (text in listOf("#error", "#slow")) {
            // A 500 ms timeout makes "#slow" fail by timeout, while "#error" fails at once. Both
            // must end with a non-blank reply from her.
            System.setProperty("aidate.openai.timeout", "500")
            val viewModel = send(text)
            val last = viewModel.messages.last()
            assertTrue(!last.sentByUser && last.message.isNotBlank())
            assertEquals(text, stored().first { it.sentByUser && it.message == text }.message)
            // Cleared so the next text starts in an empty chat.
            db.chatHistoryDao().deleteMessagesForCharacter(character.id)
        }
    }

    @Test
    fun whenOneOfTheTwoEndpointsFailsTheOtherOneGivesTheReply() {
        val service = OpenAiApiService.create()
        // A proxy that throws for generateMessage and forwards every other call to the real
        // service, so the reply has to come through the other endpoint.
        val firstDown = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OpenAiApiService::class.java)) { _, m, args ->
            if (m.name == "generateMessage") throw IllegalStateException("endpoint down") else m.invoke(service, *args) } as OpenAiApiService
        val viewModel = send("Hello", firstDown)
        assertEquals(listOf("Hello", "Hello 😊"), viewModel.messages.map { it.message })
    }
}
