/*
 * Tests the matches tab's data and rows. MatchesViewModel over an in-memory AppDB splits liked
 * characters into those with messages and those without. MatchesGirlCardAdapter renders a chat row
 * and masks a premium message for a user without premium. A live MainFragment adds a character's
 * row once her first message is stored.
 */
package app.matches

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.model.LikeStatus
import app.chat.model.MatchesItem
import app.chat.model.Reaction
import app.chat.model.Sex
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.matches2.MatchesGirlCardAdapter
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
    private val viewModel = MatchesViewModel(db.characterDao(), db.chatHistoryDao(), db.galleryDao())

    /**
     * "to" defaults to this test's own database; the second test passes the app's database.
     */
    private fun match(id: Int, name: String, to: AppDB = db) = to.characterDao().insertCharacter(
        CharacterEntity(id, name, 20, Sex.FEMALE, 0, "role", "", "", true, LikeStatus.LIKED, LikeStatus.LIKED,
            "", "", "", "", "", "", "", id, Character.NotificationStatus.DEFAULT)
    )

    /**
     * Only the text, the date and the premium flag vary between calls.
     */
    private fun message(id: Int, date: Long, text: String, premium: Boolean = false, to: AppDB = db) = to.chatHistoryDao().insertMessage(
        ChatHistoryItemDbo(id, date, text, false, false, -1, premium, false, Reaction.LIKED)
    )

    @Test
    fun matchedCharactersShowWithTheirLastMessageMaskedForPremiumTopics() = runBlocking {
        match(1, "Alice")
        match(2, "Bella")
        message(1, 1L, "Hello there")
        message(1, 2L, "Hot topic!", premium = true)

        // first() takes the flow's current value and stops collecting.
        val chats = viewModel.getMatchesCharactersWithMessages().first()
        assertEquals(listOf("Alice"), chats.map { it.character.name })
        // The view model keeps the last message text as it is; the masking happens in the adapter.
        assertEquals("Hot topic!", chats[0].message)
        // Both of her stored messages count as unread.
        assertEquals(2, chats[0].unreadMessages)
        assertEquals(listOf("Bella"), viewModel.getEmptyMatchesCharactersSuspend().first().map { it.character.name })

        // The row as the adapter fills it, for a user without premium; a tap hands back the row's character.
        var tapped: Any? = null
        // Built with hasPremium() from the view model, which decides whether the premium text is
        // masked.
        val adapter = MatchesGirlCardAdapter({ tapped = it }, null, null, viewModel.hasPremium(),
            object : app.animation.ViewAnimationHost {
                override fun startAnimation(view: android.view.View, animation: android.view.animation.Animation) = Unit
            })
        adapter.submitList(listOf(MatchesItem(0, chats[0], null)))
        val holder = adapter.createViewHolder(FrameLayout(context), 0)
        adapter.bindViewHolder(holder, 0)
        // Masking turns each letter into * and keeps spaces and punctuation, so "Hot topic!"
        // becomes "*** *****!".
        assertEquals("*** *****!", holder.itemView.findViewById<TextView>(R.id.itemMatchesDesc).text.toString())
        holder.itemView.performClick()
        // The tap hands back the row's MatchesCharacter, equal to the one the view model gave.
        assertEquals(chats[0], tapped)
    }

    @Test
    fun aChatThatStartsWhileTheMatchesTabIsOpenJoinsItsRowsOnce() {
        // The app's AppDB from Koin, because the tab MainFragment opens reads that one, not this
        // test's in-memory database.
        val app = GlobalContext.get().get<AppDB>()
        match(901, "Alice", app)
        match(902, "Bella", app)
        message(901, 1L, "Hello there", to = app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val main = MainFragment()
        // commitNow attaches MainFragment at once, before its tab is tapped.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        main.navigation.binding.secondTabContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.childFragmentManager.findFragmentById(R.id.fragment_container) as MatchesListFragment
        val adapter = tab.binding!!.rvMatchesGirlsCard.adapter as MatchesGirlCardAdapter
        fun names() = adapter.currentList.mapNotNull { it.matchesCharacter?.character?.name }
        // Runs all 100 rounds; a round idles the looper and sleeps 20 ms only while until() is
        // false.
        fun idle(until: () -> Boolean) = repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        idle { names().isNotEmpty() }
        assertEquals(listOf("Alice"), names())

        // Bella's first message arrives while the tab is open, so the list has to pick her up from
        // the live data.
        message(902, 2L, "Hi Bella", to = app)
        idle { "Bella" in names() }
        // Sorted because row order is not under test. Exactly two names also shows she was not
        // added twice.
        assertEquals(listOf("Alice", "Bella"), names().sorted())
    }
}
