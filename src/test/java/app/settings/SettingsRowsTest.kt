package app.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.generator.state.SettingsStore
import com.garrobex.aidate.domain.repositories.SoundRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import android.widget.EditText
import app.character.db.UserDao
import app.chat.model.Prompt
import app.chat.model.Sex
import app.entity.UserEntity
import app.generator.state.ResponseSource
import com.garrobex.aidate.R

@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    private fun View.row(title: String): View? = when {
        this is TextView && text == title -> generateSequence(this as View) { it.parent as? View }.first { it.hasOnClickListeners() }
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).row(title) }
        else -> null
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private lateinit var settings: SettingsFragment

    /** Opens the tab for a new user (stored as Max, male, chatting in English), as the remote defaults build it. */
    private fun open() {
        GlobalContext.get().get<UserDao>().insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "English", Prompt.PROMPT1))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        settings = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        settle()
    }

    private fun settle() = repeat(3) {
        shadowOf(Looper.getMainLooper()).idle()
        settings.requireView().run { measure(exactly(1080), exactly(4000)); layout(0, 0, 1080, 4000) }
    }

    private fun valueOf(title: String) = settings.requireView().row(title)!!.findViewById<TextView>(R.id.value).text.toString()

    /** Taps the row, checks the list dialog's entry at position and saves. */
    private fun choose(title: String, position: Int) {
        settings.requireView().row(title)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val root = ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_container).rootView
        val list = root.findViewById<RecyclerView>(R.id.dialogRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 600, 2000); shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        root.findViewById<View>(R.id.btn_save).performClick()
        settle()
    }

    /** Sounds off is stored, and the sound player then plays nothing (it played while they were on). */
    @Test
    fun soundsSwitchedOffSilenceTheSoundPlayer() {
        var played = 0
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, _ -> played++ }
        val sounds = GlobalContext.get().get<SoundRepository>()
        open()
        settings.requireView().row("Sounds")!!.performClick()
        sounds.playSingleSound(R.raw.message_received)
        settings.requireView().row("Sounds")!!.performClick()
        sounds.playSingleSound(R.raw.message_received)

        assertEquals(false, GlobalContext.get().get<SettingsStore>().isChatSoundEnabled())
        assertEquals(1, played)
    }

    /** The chat-language row lists the flagged languages first; the pick is stored and the row shows it. */
    @Test
    fun chatLanguageRowStoresThePick() {
        open()
        choose("Chat language", 2)

        assertEquals("French", GlobalContext.get().get<ResponseSource>().currentFilter().language)
        assertEquals("French", valueOf("Chat language"))
    }

    /** The user's own gender is chosen in the list dialog; the characters' gender stays. */
    @Test
    fun userGenderRowStoresThePick() {
        open()
        choose("Your gender", 1)

        val user = GlobalContext.get().get<ResponseSource>().currentFilter()
        assertEquals(Sex.FEMALE to Sex.FEMALE, user.gender to user.interestedGender)
        assertEquals("Girl", valueOf("Your gender"))
    }

    /** The name row opens the text editor; Save stores the new name and the row shows it. */
    @Test
    fun nameRowSavesTheEditedName() {
        open()
        settings.requireView().row("Your name")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Your name", "Max"), listOf(R.id.tvTitle, R.id.etClothes).map { dialog.findViewById<TextView>(it).text.toString() })
        dialog.findViewById<EditText>(R.id.etClothes).setText("Lena")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        settle()

        assertEquals("Lena", GlobalContext.get().get<ResponseSource>().currentFilter().name)
        assertEquals("Lena", valueOf("Your name"))
    }
}
