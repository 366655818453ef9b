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
}
