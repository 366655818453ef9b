/*
 * Checks the settings tab's Remove my data row end to end. The test seeds a user, a character and
 * a message through the DAOs in Koin, then runs the splash activity so the stored user is uploaded
 * to Firestore under the device fingerprint. It then taps the row inside a bare activity and polls
 * until the intro flag drops, which marks that the removal callback has run. Finally it asserts
 * that all three tables are empty and the user's document is gone.
 */
package app.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.UserDao
import app.chat.model.LikeStatus
import app.chat.model.Prompt
import app.chat.model.Reaction
import app.chat.model.Sex
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.entity.UserEntity
import app.generator.state.SettingsStore
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.SplashActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.zipoapps.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RemoveDataTest {
    /**
     * Searches depth-first for the first TextView whose text equals title, then walks its parents
     * to the first view with a click listener. It returns null when no text matches, and first
     * throws when no ancestor is clickable.
     */
    private fun View.row(title: String): View? = when {
        this is TextView && text == title -> generateSequence(this as View) { it.parent as? View }.first { it.hasOnClickListeners() }
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).row(title) }
        else -> null
    }

    @Test
    fun removeMyDataEmptiesUserCharactersAndChatsAndDeletesTheUsersDocument() {
        val koin = GlobalContext.get()
        val users = koin.get<UserDao>(); val characters = koin.get<CharacterDao>(); val chats = koin.get<ChatHistoryDao>()
        users.insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "en", Prompt.PROMPT1))
        characters.insertCharacter(CharacterEntity(1, "Alice", 20, Sex.FEMALE, 0, "role", "", "", true, LikeStatus.LIKED,
            LikeStatus.LIKED, "", "", "", "", "", "", "", 1, Character.NotificationStatus.DEFAULT))
        chats.insertMessage(ChatHistoryItemDbo(1, 1L, "Hello", false, false, -1, false, false, Reaction.LIKED))
        // The start uploads the stored user under the device's fingerprint.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Each of the five rounds advances the main looper's clock by 1 s and sleeps 40 ms, giving
        // both posted delays and background work time to finish.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(40) }
        val document = FirebaseFirestore.getInstance().document("users/" + koin.get<SettingsStore>().getUserFingerprint())
        // The task result is read at once, so the upload must already have completed.
        assertTrue(document.get().result.exists())
        // The flag is set to true so that its later drop shows the removal callback has finished.
        PremiumHelper.getInstance().isIntroComplete = true

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        val spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        // Three rounds of idling and laying out at 4000 × 4000 let rows filled by asynchronous
        // data appear before the search.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); settings.requireView().run { measure(spec, spec); layout(0, 0, 4000, 4000) } }
        settings.requireView().row("Remove my data")!!.performClick()
        // The remote deletions run on IO threads; the intro flag drops once the callback has run on the main thread.
        for (i in 0 until 500) {
            // The loop polls for up to about 500 × 10 ms.
            if (!PremiumHelper.getInstance().isIntroComplete) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        assertEquals(false, PremiumHelper.getInstance().isIntroComplete)
        // The three counts are the user table, the active characters and the chat with id 1.
        assertEquals(listOf(0, 0, 0), listOf(users.getAll().size, characters.getActiveCharacters().size, chats.getMessages(1).size))
        assertFalse(document.get().result.exists())
    }
}
