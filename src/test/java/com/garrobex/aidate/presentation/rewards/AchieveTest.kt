/*
 * Drives the achievements page inside the old tab shell and checks what its view model exposes
 * after Koin's repositories are seeded. showAchieve mounts a bare activity, then MainFragment,
 * then AchieveFragment inside MainFragment's container. Each test then reads the fragment's
 * achieveViewModel. The page's work finishes later on the main looper or on other threads, so idle
 * drains the looper and polls a condition before any assertion. Repositories come from the global
 * Koin context, so the seeded data and the page share the same stores.
 */
package com.garrobex.aidate.presentation.rewards

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Achievements
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Message
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.ChatRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.garrobex.aidate.presentation.fragments.main.achive.AchieveFragment
import com.garrobex.aidate.presentation.fragments.main.achive.Downloading
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The old tab shell's achievements page over the Koin AchieveViewModel: its lists, its coin reward, its unread count. */
@RunWith(RobolectricTestRunner::class)
class AchieveTest {
    private val koin = GlobalContext.get()
    /**
     * One record is reused by the load test and the reward test; the reward test reads its
     * rewardCounts and currentLevel fields.
     */
    private val gems = Achievements(6, 0, "stored", "stored", 1, 3, 2, listOf(2, 5, 10), listOf(10, 20, 30), true, true)

    /**
     * Drains the main looper up to 100 times with 20 ms real sleeps, about two seconds at most,
     * and returns as soon as until holds. If the condition never holds it simply returns, and the
     * following assertion reports the failure.
     */
    private fun idle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun showAchieve(): AchieveFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val main = MainFragment()
        // commitNow on MainFragment must come first: the child transaction targets
        // R.id.fragment_container, which exists only once MainFragment's view has been created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        return AchieveFragment().also {
            main.childFragmentManager.beginTransaction().replace(R.id.fragment_container, it).commitNow()
        }
    }

    @Test
    fun theAchievePageLoadsTheStoredAchievementsOnResume() {
        // Seeding happens before the page is shown because the page is expected to load on resume,
        // which the setup and commits trigger.
        runBlocking { koin.get<AchievementsRepository>().updateAchievements(gems) }
        val page = showAchieve()
        idle { page.achieveViewModel.state.value is Downloading }
        // The loaded list must hold exactly the seeded record and nothing more.
        assertEquals(listOf(gems), (page.achieveViewModel.state.value as Downloading).listAchieve)
    }

    @Test
    fun anAchievementRewardCreditsItsCoins() {
        val users = koin.get<UserRepository>()
        runBlocking { users.saveUser(User(1, "Ann", 30, Gender.FEMALE, Gender.MALE, 0, 100, listOf(), "English", Prompt.PROMPT2)) }
        val page = showAchieve()
        // Whatever rewardCounts holds at index currentLevel - 1 must be 10, since the stored 100
        // coins are expected to become 110.
        page.achieveViewModel.addCoins(gems.rewardCounts[gems.currentLevel - 1])
        // Polls the stored user rather than the view model, because the credit counts only once it
        // is written to the repository.
        idle { runBlocking { users.getUser().coins } != 100 }
        assertEquals(110, runBlocking { users.getUser().coins })
    }

    @Test
    fun theUnreadCountIsTheNumberOfChatsWithAnUnreadMessage() {
        val chats = koin.get<ChatRepository>()
        runBlocking {
            // Three unread incoming messages land in two chats, chat 1 twice and chat 2 once. Chat
            // 3 gets only the message added below, so the expected count is 2 chats rather than 3
            // messages.
            listOf(1 to 1, 2 to 1, 3 to 2).forEach { (date, chat) ->
                chats.addMessageToChatHistory(Message(date = date.toLong(), message = "hi", sentByUser = false, isMessageRead = false), chat)
            }
            chats.addMessageToChatHistory(Message(date = 4, message = "read", sentByUser = false), 3)
        }
        val page = showAchieve()
        val unread = runBlocking { page.achieveViewModel.getCountOfUnreadMessage() }
        // A collector in the fragment's lifecycle scope keeps the returned flow subscribed while
        // idle polls its value.
        page.lifecycleScope.launch { unread.collect {} }
        idle { unread.value > 0 }
        assertEquals(2, unread.value)
    }
}
