/*
 * Drives the workers the application schedules through its real wiring. The Koin graph supplies
 * DAOs, repositories and schedulers, the application's worker factory builds the workers, and a
 * local server answers chat requests. Setup fixes noon and marks the process away. Each test seeds
 * data, calls the scheduling entry point the app uses and releases one queued run at a time with
 * run. It then checks the database, the posted notifications and, where a push is tapped, the
 * activity chain it opens.
 */
package com.garrobex.aidate.data.workers

import android.app.ActivityManager
import android.app.NotificationManager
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
import app.data.mappers.toCharacter
import app.generator.state.AppScheduler
import app.generator.state.CharacterRepository
import app.repository.PreferencesStore
import app.startup.NotificationViewModel
import app.startup.startNotificationWorker
import com.garrobex.aidate.App
import com.garrobex.aidate.data.mappers.toEntity
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.SplashActivity
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.openai.ChatCompletionsServer

/** The workers the running program schedules (besides the background message and the chat follow-up), run through Koin's worker factory. */
@RunWith(RobolectricTestRunner::class)
class ScheduledWorkersTest {
    private val server = ChatCompletionsServer.start()
    private val timeZone = TimeZone.getDefault()
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * These are getters, so every use reads the current Koin instance and a fresh shadow of the
     * notification service rather than values captured when the test object was built.
     */
    private val koin get() = GlobalContext.get()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun start() {
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${server.address.port}/v1/")
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        // Noon, and the app away (NotificationHelper's rules for a push).
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // For example, at 03:00 UTC the offset is (12 - 3) hours, so local time reads 12.
        TimeZone.setDefault(SimpleTimeZone((12 - utcHour) * 3_600_000, "test"))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName; pid = android.os.Process.myPid(); importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
    }

    @After
    fun stop() {
        server.stop(0)
        TimeZone.setDefault(timeZone)
    }

    /**
     * Polls at most 100 times. Each pass advances the main looper 50 ms of its clock and sleeps 50
     * ms of real time for the worker threads. If the condition never holds, it returns without
     * failing.
     */
    private fun settle(until: () -> Boolean) {
        var tries = 0
        while (!until() && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) // the splash waits on its 200 ms polls
            Thread.sleep(50)
        }
    }

    /** Lets the unique work's pending run start now and waits for it to finish. */
    private fun run(uniqueName: String): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        // Only the ENQUEUED entry is taken, because a unique name can also hold finished runs or a
        // next attempt a worker has queued; single fails unless exactly one is waiting.
        val id: UUID = workManager.getWorkInfosForUniqueWork(uniqueName).get().single { it.state == WorkInfo.State.ENQUEUED }.id
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(id)
        // The final state is fetched again after the wait because settle returns nothing and may
        // have stopped before the work finished.
        settle { workManager.getWorkInfoById(id).get()!!.state.isFinished }
        return workManager.getWorkInfoById(id).get()!!
    }

    /**
     * Seeds the user and character 7, liked both ways and in chat. online sets lastSeenOnline to
     * now and offline sets it to 0; withChat adds one message sent by the user.
     */
    private fun anna(online: Boolean, withChat: Boolean) {
        koin.get<UserDao>().insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "English", Prompt.PROMPT1))
        koin.get<CharacterDao>().insertCharacter(Character(id = 7, name = "Anna", age = 23, gender = Sex.FEMALE, exp = 0, role = "artist",
            avatarUrl = "a.png", description = "d", isOnline = online, lastSeenOnline = if (online) System.currentTimeMillis() else 0,
            likedStateFromUser = LikeStatus.LIKED, likedStateFromCharacter = LikeStatus.LIKED, baseGalleryUrl = "g/", interests = "art",
            prompt1 = "", prompt2 = "", prompt3 = "", status = "", greatings = "hi", priority = 1, timeWhenLiked = 0,
            notificationStatus = Character.NotificationStatus.IN_CHAT, occupation = "painter", personality = "kind").toEntity())
        if (withChat) koin.get<ChatHistoryDao>().insertMessage(ChatHistoryItemDbo(7, 1L, "Hi Anna", true, false, -1, false, true, Reaction.UNKNOWN))
    }

    /**
     * The search tab's like of an offline character (a match), then MainActivity's start of the
     * notification work: her online work brings her online (its push leads to her chat), then the
     * background message reaches her chat.
     */
    @Test
    fun aMatchComesOnlineByHerOnlineWorkAndTheBackgroundMessageThenReachesHer() {
        anna(online = false, withChat = true)
        runBlocking {
            // The like goes through the same repository call the search tab makes, with the stored
            // row mapped to a Character.
            koin.get<CharacterRepository>().notifyLiked(koin.get<CharacterDao>().findById(7)!!.toCharacter())
            koin.get<NotificationViewModel>().startNotificationWorker()
        }

        // The online work's unique name ends with the character id.
        assertEquals(WorkInfo.State.SUCCEEDED, run("CharacterOnlineWorkManager7").state)
        val stored = koin.get<CharacterDao>().findById(7)!!
        assertTrue(stored.isOnline)
        // After this single online run the stored counter reads 1.
        assertEquals(1, stored.numberOfMakeOnlineTimes)
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("ACTION_FROM_PUSH_TO_CHAT", tap.action)
        assertEquals(7, tap.getIntExtra("ACTION_FROM_PUSH_TO_CHAT", -1))

        assertEquals(WorkInfo.State.SUCCEEDED, run("BackgroundAppMessagesWorker").state)
        // By date, the user's seeded message comes first and the background reply second.
        assertEquals(listOf(true, false), koin.get<ChatHistoryDao>().getMessages(7).sortedBy { it.date }.map { it.sentByUser })
        // The online push and the background message's push are both still posted.
        assertEquals(2, notifications.allNotifications.size)
    }

    /** MainActivity's resume schedules the in-app messages: an online match with a chat writes, the run names her and queues attempt 2. */
    @Test
    fun inAppWorkerStoresHerMessageAndQueuesTheNextAttempt() {
        anna(online = true, withChat = true)
        koin.get<AppScheduler>().scheduleInAppMessages()

        val done = run("InAppCharactersMessageWorker")
        assertEquals(WorkInfo.State.SUCCEEDED, done.state)
        // The worker reports the writing character's name in its output data under character_name.
        assertEquals("Anna", done.outputData.getString("character_name"))
        val messages = koin.get<ChatHistoryDao>().getMessages(7).sortedBy { it.date }
        assertEquals(2, messages.size)
        assertFalse(messages[1].sentByUser)
        // A new ENQUEUED entry under the same unique name is the next attempt the run queued for
        // itself.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("InAppCharactersMessageWorker").get()
            .any { it.state == WorkInfo.State.ENQUEUED })
    }

    /** The search tab schedules the swipes push when the limit is reached; its tap goes through SplashActivity to MainActivity. */
    @Test
    fun swipesPushOpensTheMainScreen() {
        PreferencesStore(app).setUserCreated()
        // run marks the initial delay as met, so the test doesn't wait out whatever delay the
        // scheduler sets.
        koin.get<AppScheduler>().scheduleSwipesAvailable(60_000)

        assertEquals(WorkInfo.State.SUCCEEDED, run("SwipesAvailableWorker").state)
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val splash = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get())
        var main: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept from inside the
        // condition.
        settle { splash.nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
    }
}
