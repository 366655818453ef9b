/*
 * Tests the notification workers and their gate with explicit dependencies rather than the Koin
 * graph: a private in-memory database, a local chat-completions server and shadowed system
 * services. Setup fixes the local hour at noon and marks the app as away; the second test shows
 * that both are conditions for a push. Each test can then change one condition at a time, and
 * teardown restores the time zone and closes the server and database.
 */
package com.garrobex.aidate.data.notifications

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.chat.model.LikeStatus
import app.chat.model.Reaction
import app.chat.model.Sex
import app.entity.ChatHistoryItemDbo
import app.entity.UserEntity
import app.generator.state.StoryDataSource
import app.repository.ExtraMessageRepositoryImpl
import app.repository.PreferencesStore
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.mappers.toEntity
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.domain.enteties.Character
import app.chat.model.Prompt
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import notifications.continuations.NotificationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.openai.ChatCompletionsServer

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This database is separate from the one the application's Koin graph opens, so the worker in
     * the first test sees it only because its DAOs are passed in explicitly.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
    private lateinit var server: HttpServer
    private val timeZone = TimeZone.getDefault()

    /** A time zone in which it is now the given local hour. */
    private fun hourNow(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is the wanted hour minus the current UTC hour: for hour 23 at 05:00 UTC it is
        // 18 hours, giving 5 + 18 = 23.
        TimeZone.setDefault(SimpleTimeZone((hour - utcHour) * 3_600_000, "test"))
    }

    @Before
    fun start() {
        server = ChatCompletionsServer.start()
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${server.address.port}/v1/")
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        hourNow(12)
        // The app in the background (Robolectric reports it in the foreground).
        background(true)
    }

    /**
     * Replaces the reported process list with one entry for this package and pid, so the
     * importance set here alone decides whether the app counts as in the foreground.
     */
    private fun background(away: Boolean) = shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
        ActivityManager.RunningAppProcessInfo().apply { processName = context.packageName; pid = android.os.Process.myPid()
            importance = if (away) ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED else ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))

    @After
    fun stop() {
        server.stop(0)
        TimeZone.setDefault(timeZone)
        db.close()
    }

    @Test
    fun backgroundWorkerStoresAnAiMessageAndPostsAPush() {
        db.userDao().insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "en", Prompt.PROMPT1))
        db.characterDao().insertCharacter(Character(id = 7, name = "Anna", age = 23, gender = Sex.FEMALE, exp = 0, role = "artist", avatarUrl = "a.png",
            description = "d", likedStateFromUser = LikeStatus.LIKED, likedStateFromCharacter = LikeStatus.LIKED, baseGalleryUrl = "g/",
            interests = "art", prompt1 = "", prompt2 = "", prompt3 = "", status = "", greatings = "hi", priority = 1, timeWhenLiked = 0,
            notificationStatus = Character.NotificationStatus.IN_CHAT, occupation = "painter", personality = "kind").toEntity())
        db.chatHistoryDao().insertMessage(ChatHistoryItemDbo(7, 1L, "Hi Anna", true, false, -1, false, true, Reaction.UNKNOWN))
        // A dynamic proxy implementing StoryDataSource that answers every call with null, so no
        // gallery data is involved; a method with a primitive return type would throw on that
        // null.
        val gallery = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoryDataSource::class.java)) { _, _, _ -> null } as StoryDataSource
        val worker = TestListenableWorkerBuilder<BackgroundAppMessagesWorker>(context).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                BackgroundAppMessagesWorker(appContext, workerParameters, db.chatHistoryDao(), db.userDao(), db.characterDao(),
                    OpenAiApiService.create(), gallery, PreferencesStore(appContext))
        }).build()

        // Read before the run so the check after it is relative to whatever count the preferences
        // already hold.
        val before = PreferencesStore(context).getNotificationNumber()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Sorting by date puts the seeded user message first, so index 1 is the one the worker
        // added.
        val stored = db.chatHistoryDao().getMessages(7).sortedBy { it.date }
        assertEquals(2, stored.size)
        assertFalse(stored[1].sentByUser)
        assertTrue(stored[1].message.isNotBlank())
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("ACTION_FROM_PUSH_TO_CHAT", shadowOf(posted[0].contentIntent).savedIntent.action)
        assertEquals(before + 1, PreferencesStore(context).getNotificationNumber())
    }

    @Test
    fun notificationHelperRefusesOutsideHoursWithPushesOffOrInForeground() {
        // True under the setup's conditions. Each later step changes one condition, checks for
        // false and puts the condition back before the next step, so every false has a single
        // cause.
        assertTrue(NotificationHelper.canShowNotification(context))
        // Hour 23 local is outside the hours in which a push may be shown.
        hourNow(23)
        assertFalse(NotificationHelper.canShowNotification(context))
        hourNow(12)
        PreferencesStore(context).setPushesEnabled(false)
        assertFalse(NotificationHelper.canShowNotification(context))
        PreferencesStore(context).setPushesEnabled(true)
        background(false)
        assertFalse(NotificationHelper.canShowNotification(context))
        background(true)
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertFalse(NotificationHelper.canShowNotification(context))
    }

    @Test
    fun closeChatMessageIsCancelledUnderTheNameItIsEnqueuedWith() {
        val repository = ExtraMessageRepositoryImpl(context, db.characterDao())
        // The unique name joins a fixed prefix and the character id, so id 7 gives the name
        // queried below, and the cancel must use that same name.
        repository.scheduleCloseChatMessage(7) {}
        val workManager = WorkManager.getInstance(context)
        assertEquals(1, workManager.getWorkInfosForUniqueWork("CloseChatMessageWorker7").get().size)
        runBlocking { repository.cancelCloseChatMessage(7) }
        // Cancelled work counts as finished, so every entry under the name must be cancelled or
        // done after the cancel.
        assertTrue(workManager.getWorkInfosForUniqueWork("CloseChatMessageWorker7").get().all { it.state.isFinished })
    }
}
