package app.matches

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDB::class.java).allowMainThreadQueries().build()
    private val viewModel = MatchesViewModel(db.characterDao(), db.chatHistoryDao(), db.galleryDao())

    private fun match(id: Int, name: String) = db.characterDao().insertCharacter(
        CharacterEntity(id, name, 20, Sex.FEMALE, 0, "role", "", "", true, LikeStatus.LIKED, LikeStatus.LIKED,
            "", "", "", "", "", "", "", id, Character.NotificationStatus.DEFAULT)
    )

    private fun message(id: Int, date: Long, text: String, premium: Boolean = false) = db.chatHistoryDao().insertMessage(
        ChatHistoryItemDbo(id, date, text, false, false, -1, premium, false, Reaction.LIKED)
    )

    @Test
    fun matchedCharactersShowWithTheirLastMessageMaskedForPremiumTopics() = runBlocking {
        match(1, "Alice")
        match(2, "Bella")
        message(1, 1L, "Hello there")
        message(1, 2L, "Hot topic!", premium = true)

        val chats = viewModel.getMatchesCharactersWithMessages().first()
        assertEquals(listOf("Alice"), chats.map { it.character.name })
        assertEquals("Hot topic!", chats[0].message)
        assertEquals(2, chats[0].unreadMessages)
        assertEquals(listOf("Bella"), viewModel.getEmptyMatchesCharactersSuspend().first().map { it.character.name })

        // The row as the adapter fills it, for a user without premium; a tap hands back the row's character.
        var tapped: Any? = null
        val adapter = MatchesGirlCardAdapter({ tapped = it }, null, null, viewModel.hasPremium(),
            object : app.animation.ViewAnimationHost {
                override fun startAnimation(view: android.view.View, animation: android.view.animation.Animation) = Unit
            })
        adapter.submitList(listOf(MatchesItem(0, chats[0], null)))
        val holder = adapter.createViewHolder(FrameLayout(context), 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals("*** *****!", holder.itemView.findViewById<TextView>(R.id.itemMatchesDesc).text.toString())
        holder.itemView.performClick()
        assertEquals(chats[0], tapped)
    }
}
