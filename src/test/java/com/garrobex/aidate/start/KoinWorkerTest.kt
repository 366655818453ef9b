/*
 * Runs the close-chat follow-up from end to end. A user, a mutually liked character and one chat
 * message go into the DAOs. CharacterListener then schedules unique work, and the test WorkManager
 * runs it with the app's own worker factory. The chat endpoint is a local server started for the
 * test and stopped after it. The test passes when the work ends as SUCCEEDED and the character's
 * chat has grown to two messages.
 */
package com.garrobex.aidate.start

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.UserDao
import app.chat.model.LikeStatus
import app.chat.model.Prompt
import app.chat.model.Reaction
import app.chat.model.Sex
import app.entity.ChatHistoryItemDbo
import app.entity.UserEntity
import app.generator.state.CharacterListener
import com.garrobex.aidate.App
import com.garrobex.aidate.data.mappers.toEntity
import com.garrobex.aidate.domain.enteties.Character
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.openai.ChatCompletionsServer

@RunWith(RobolectricTestRunner::class)
class KoinWorkerTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which the
     * After method stops.
     */
    private val server = ChatCompletionsServer.start()

    @After
    fun stop() = server.stop(0)

    /** Leaving a chat schedules the follow-up; WorkManager builds its worker through Koin and it stores her message. */
    @Test
    fun closeChatFollowUpRunsAsTheWorkerKoinBuilds() {
        // Points the app's chat endpoint at the local server's port.
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${server.address.port}/v1/")
        val app = ApplicationProvider.getApplicationContext<App>()
        // Using the app's worker factory makes WorkManager build its workers through Koin, and the
        // synchronous executor runs them on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        val koin = GlobalContext.get()
        koin.get<UserDao>().insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "en", Prompt.PROMPT1))
        koin.get<CharacterDao>().insertCharacter(Character(id = 7, name = "Anna", age = 23, gender = Sex.FEMALE, exp = 0, role = "artist",
            avatarUrl = "a.png", description = "d", likedStateFromUser = LikeStatus.LIKED, likedStateFromCharacter = LikeStatus.LIKED,
            baseGalleryUrl = "g/", interests = "art", prompt1 = "", prompt2 = "", prompt3 = "", status = "", greatings = "hi", priority = 1,
            timeWhenLiked = 0, notificationStatus = Character.NotificationStatus.IN_CHAT, occupation = "painter", personality = "kind").toEntity())
        val chat = koin.get<ChatHistoryDao>()
        // The single seeded message; the final assertion expects it plus the follow-up.
        chat.insertMessage(ChatHistoryItemDbo(7, 1L, "Hi Anna", true, false, -1, false, true, Reaction.UNKNOWN))

        koin.get<CharacterListener>().scheduleCloseChatMessage(7) {}
        val workManager = WorkManager.getInstance(app)
        // The unique work name is the prefix plus the character id, 7. single fails if no work or
        // more than one was enqueued under that name.
        val id = workManager.getWorkInfosForUniqueWork("CloseChatMessageWorker7").get().single().id
        // The work is scheduled with an initial delay; marking the delay as met lets it run now
        // instead of waiting.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(id)
        var tries = 0
        // Allows up to 100 rounds of 50 ms, about five seconds, draining the main looper while the
        // worker runs.
        while (!workManager.getWorkInfoById(id).get()!!.state.isFinished && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(id).get()!!.state)
        assertEquals(2, chat.getMessages(7).size)
    }
}
