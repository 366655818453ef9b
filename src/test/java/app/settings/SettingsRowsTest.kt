package app.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.generator.state.SettingsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    @Test
    fun soundRowTogglesTheChatSound() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("SHOW_SOUND_IN_SETTING" to 2L))
        val prefs = GlobalContext.get().get<SettingsStore>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            settings.requireView().run { measure(exactly(1080), exactly(4000)); layout(0, 0, 1080, 4000) }
        }
        val sound = prefs.isChatSoundEnabled()

        settings.requireView().row("Sounds")!!.performClick()
        assertEquals(!sound, prefs.isChatSoundEnabled())
    }

    /** The name row opens the text editor; Save stores the new name and the row shows it. */
    @Test
    fun nameRowSavesTheEditedName() {
        GlobalContext.get().get<UserDao>().insert(UserEntity(1, "Max", 30, Sex.MALE, Sex.FEMALE, 0, 0, listOf(), "English", Prompt.PROMPT1))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        val settle = {
            repeat(3) {
                shadowOf(Looper.getMainLooper()).idle()
                settings.requireView().run { measure(exactly(1080), exactly(4000)); layout(0, 0, 1080, 4000) }
            }
        }
        settle()
        settings.requireView().row("Your name")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Max", dialog.findViewById<EditText>(R.id.etClothes).text.toString())
        dialog.findViewById<EditText>(R.id.etClothes).setText("Lena")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        settle()

        assertEquals("Lena", GlobalContext.get().get<ResponseSource>().currentFilter().name)
        assertEquals("Lena", settings.requireView().row("Your name")!!.findViewById<TextView>(R.id.value).text.toString())
    }
}
