/*
 * Follows a background message end to end through the running application's own wiring: the Koin
 * graph, the application's worker factory, and a local chat-completions server that gives the
 * reply. After seeding a user, a character and one user message, the test releases the queued
 * background work and waits for the push. It then replays the tap intent through SplashActivity
 * and MainActivity until the navigation host reaches the chat destination.
 */
package com.garrobex.aidate.data.notifications

import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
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
import app.generator.state.AppScheduler
import com.garrobex.aidate.App
import com.garrobex.aidate.data.mappers.toEntity
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.SplashActivity
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.openai.ChatCompletionsServer

/** The background message that MainActivity schedules posts a push; its tap goes through SplashActivity to her chat. */
@RunWith(RobolectricTestRunner::class)
class PushToChatTest {
    private val server = ChatCompletionsServer.start()
    private val timeZone = TimeZone.getDefault()

    /**
     * Each test instance starts its own server and moves the default time zone, so both are undone
     * here to keep later tests on the real zone.
     */
    @After
    fun stop() {
        server.stop(0)
        TimeZone.setDefault(timeZone)
    }

    /**
     * Polls up to 100 times, advancing the main looper's clock and sleeping in real time so worker
     * and network threads make progress. It returns quietly after about five seconds if the
     * condition never holds, leaving the verdict to the assertions that follow.
     */
    private fun settle(until: () -> Boolean) {
        var tries = 0
        while (!until() && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) // the splash waits on its 200 ms polls
            Thread.sleep(50)
        }
    }

    @Test
    fun backgroundMessagePushOpensHerChatThroughSplash() {
        // Points the app's chat requests at the local server's port before any work runs.
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${server.address.port}/v1/")
        val app = ApplicationProvider.getApplicationContext<App>()
        // The application's own worker factory lets workers get their dependencies from Koin, and
        // the synchronous executor runs released work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        // Noon, and the app away (the helper's rules for a push).
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset makes the local hour 12: at 20:00 UTC it is 12 - 20 = -8 hours, and 20 - 8 =
        // 12.
        TimeZone.setDefault(SimpleTimeZone((12 - utcHour) * 3_600_000, "test"))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName; pid = android.os.Process.myPid(); importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        val koin = GlobalContext.get()
        koin.get<UserDao>().insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "English", Prompt.PROMPT1))
        koin.get<CharacterDao>().insertCharacter(Character(id = 7, name = "Anna", age = 23, gender = Sex.FEMALE, exp = 0, role = "artist",
            avatarUrl = "a.png", description = "d", likedStateFromUser = LikeStatus.LIKED, likedStateFromCharacter = LikeStatus.LIKED,
            baseGalleryUrl = "g/", interests = "art", prompt1 = "", prompt2 = "", prompt3 = "", status = "", greatings = "hi", priority = 1,
            timeWhenLiked = 0, notificationStatus = Character.NotificationStatus.IN_CHAT, occupation = "painter", personality = "kind").toEntity())
        koin.get<ChatHistoryDao>().insertMessage(ChatHistoryItemDbo(7, 1L, "Hi Anna", true, false, -1, false, true, Reaction.UNKNOWN))

        koin.get<AppScheduler>().scheduleBackgroundMessages()
        val workManager = WorkManager.getInstance(app)
        // single() fails the test unless scheduling left exactly one entry under this unique name.
        val id = workManager.getWorkInfosForUniqueWork("BackgroundAppMessagesWorker").get().single().id
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(id)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        settle { notifications.allNotifications.isNotEmpty() }

        // The saved intent is what a tap would send, so it is replayed below instead of firing the
        // PendingIntent.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals(7, tap.getIntExtra("ACTION_FROM_PUSH_TO_CHAT", -1))
        val splash = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get())
        var main: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured inside the
        // condition; a second call would give null.
        settle { splash.nextStartedActivity?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals(7, (main!!.getParcelableExtra<Character>("character"))!!.id)
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // settle gives up without failing after its 100 tries, so the name check on the next line
        // decides the result.
        settle { host.navController.currentDestination?.id == 2131362099 }
        assertEquals("chatFragment", activity.resources.getResourceEntryName(host.navController.currentDestination!!.id))
    }
}
