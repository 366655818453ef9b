/*
 * Checks three things: the daily reward ladder from DailyRewardRepository, the reward dialog that
 * claims from it, and how the achievement and daily task adapters bind rows. The repository takes
 * its state from the global Koin context and from the app_prefs file. The second test therefore
 * writes a start day before it asks for the ladder. Adapter rows are built without a RecyclerView,
 * using createViewHolder and bindViewHolder against a bare FrameLayout parent, and are read
 * through their bindings.
 */
package com.garrobex.aidate.presentation.rewards

import android.app.AlertDialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Achievements
import com.garrobex.aidate.domain.enteties.DailyReward
import com.garrobex.aidate.domain.enteties.DailyTasks
import com.garrobex.aidate.domain.repositories.DailyRewardRepository
import com.garrobex.aidate.domain.repositories.DailyTasksRepository
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.adapters.AchievementAdapter
import com.garrobex.aidate.presentation.adapters.DailyTasksAdapter
import com.garrobex.aidate.presentation.dialogs.daily_reward.DailyRewardDialog
import com.lvsmsmvh.infinitelibrary.InfiniteAnim
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** Daily reward dialog over the seeded ladder; achievement and daily task rows by their ids. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    /**
     * The application context is used to reach the preference file and as the context of the rows'
     * parent views.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val koin = GlobalContext.get()

    @Test
    fun closingTheDailyRewardDialogClaimsTodaysCoinsOnce() {
        val repository = koin.get<DailyRewardRepository>()
        // saveDailyEntity runs before getDailyEntities so that the ladder exists when it is read;
        // a fresh ladder has five entries, with only the first marked as today.
        val rewards = runBlocking { repository.saveDailyEntity(); repository.getDailyEntities() }
        assertEquals(listOf(true, false, false, false, false), rewards.map { it.isToday })

        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val claimed = mutableListOf<DailyReward>()
        // Only the first callback records anything, so claimed holds exactly what the dialog
        // reports as claimed.
        DailyRewardDialog.showDialog(activity, activity, false, rewards, InfiniteAnim(), { claimed += it }, {}, {}, {})
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The claim is triggered by closing the dialog; no separate claim button is pressed.
        dialog.findViewById<android.view.View>(R.id.close_daily_rewards).performClick()
        // Runs the posted work so that the claim callback and the follow-up popup happen before
        // the checks.
        ShadowLooper.idleMainLooper()

        // A single entry shows that the claim happened once, and that it was today's reward.
        assertEquals(listOf(rewards[0]), claimed)
        // The latest dialog is now the coins popup, not the ladder.
        val popup = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("+5", popup.findViewById<TextView>(R.id.tvRewardCoins).text.toString())
    }

    @Test
    fun aLadderStartedAtLastYearsEndRestartsTodayAfterALongGap() {
        // A start day after today lies in the previous year, at most four days before its end.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putInt("DAY_START_REWARDS", maxOf(361, today + 1)).commit()
        val repository = koin.get<DailyRewardRepository>()
        val rewards = runBlocking { repository.saveDailyEntity(); repository.getDailyEntities() }
        // The result has the same shape as a fresh ladder: the long gap restarts it with today
        // first.
        assertEquals(listOf(true, false, false, false, false), rewards.map { it.isToday })
    }

    @Test
    fun achievementAndDailyTaskRowsReadTheirTitlesByIdAndHandBackTheRewardTap() {
        val achievements = AchievementAdapter()
        var tapped: Achievements? = null
        // Stores the item the listener receives; the listener's second argument is ignored.
        achievements.rewardClickListener = { item, _ -> tapped = item }
        val gems = Achievements(6, 0, "stored", "stored", 1, 3, 1, listOf(2, 5, 10), listOf(10, 20, 30), true, false)
        achievements.submitList(listOf(gems))
        // Builds and binds the single row directly at position 0, so no layout pass is needed.
        val row = achievements.createViewHolder(FrameLayout(context), 0).also { achievements.bindViewHolder(it, 0) }
        // The shown texts come from the adapter's lookup by the record's id, not from the "stored"
        // strings passed into the record.
        assertEquals("Gem buyer", row.binding.achieveTitle.text.toString())
        assertEquals("Buy gems 2 times", row.binding.achieveDescription.text.toString())
        assertEquals("10", row.binding.achieveRewardCount.text.toString())
        row.binding.achieveRewardBtn.performClick()
        // The tap must hand back the same item that was bound.
        assertEquals(gems, tapped)

        // Easy (id > 100) and hard tasks from the seeded list; a subscriber sees the reward doubled.
        val tasks = koin.get<DailyTasksRepository>()
        // Takes one task from the start of the easy list and one from the end of the hard list.
        val seeded = tasks.initialEasyDailyTasksList().take(1) + tasks.initialHardDailyTasksList().takeLast(1)
        val adapter = DailyTasksAdapter(isUserSubscribed = true)
        adapter.submitList(seeded)
        // Each position gets its own holder, so binding one row doesn't overwrite another.
        val titles = seeded.indices.map { i ->
            adapter.createViewHolder(FrameLayout(context), 0).also { adapter.bindViewHolder(it, i) }.binding
        }
        assertEquals(listOf("Get 5 matches", "Send 20 messages"), titles.map { it.dailyTaskTitle.text.toString() })
        // Compared in row order: the easy task first, then the hard task.
        assertEquals(listOf("10", "20"), titles.map { it.dailyTaskRewardCount.text.toString() })
    }
}
