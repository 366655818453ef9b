/*
 * Opens the shared list dialog in a bare activity and drives it as a user would: it taps a row and
 * saves, toggles the show-more switch, or cancels. Each test finds the dialog's views through the
 * latest dialog shown, then measures and lays out the RecyclerView by hand so that view holders
 * exist to click. Saving passes a position and its text to the selection callback, and cancelling
 * invokes the separate cancel callback.
 */
package app.settings

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ListDialogs
import com.garrobex.aidate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The chat-language chooser lists what the caller builds and reports the row the user checks. */
@RunWith(RobolectricTestRunner::class)
class LanguageListDialogTest {
    @Test
    fun checkedRowIsReported() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen: Pair<Int, String>? = null
        // This call passes no checked list, so every row comes from the three items given.
        ListDialogs.showListDialog(activity, R.string.choose_language, arrayListOf("English", "Deutsch", "français"),
            null, 1, 0, { id, name -> chosen = id to name }, {})
        // The dialog's views are reached through the root view of its layout_container.
        val root = ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_container).rootView
        val list = root.findViewById<RecyclerView>(R.id.dialogRecyclerView)
        // measure(0, 0) uses an unspecified spec, and a 600 × 2000 layout leaves room for every
        // row, so a view holder exists at each position.
        list.measure(0, 0); list.layout(0, 0, 600, 2000); ShadowLooper.idleMainLooper()
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        root.findViewById<View>(R.id.btn_save).performClick()
        // The reported pair is the tapped position in the given list together with that item's
        // text.
        assertEquals(2 to "français", chosen)
    }

    @Test
    fun switchingOnOffOnAfterATapSavesAnItemOfTheCheckedList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val all = ArrayList((1..12).map { "Language $it" })
        // The checked list holds three of the twelve items, in the order 11, 1, 2.
        val checked = arrayListOf("Language 11", "Language 1", "Language 2")
        var chosen: Pair<Int, String>? = null
        ListDialogs.showListDialog(activity, R.string.choose_language, all, checked, 10, 0, { id, name -> chosen = id to name }, {})
        val root = ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_container).rootView
        val list = root.findViewById<RecyclerView>(R.id.dialogRecyclerView)
        val switch = root.findViewById<SwitchCompat>(R.id.switchSowMoreLanguages)
        // The switch is toggled before the first layout, so the rows tapped below are the ones
        // shown after that toggle.
        switch.performClick(); ShadowLooper.idleMainLooper()
        list.measure(0, 0); list.layout(0, 0, 600, 2000); ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        switch.performClick(); ShadowLooper.idleMainLooper()
        switch.performClick(); ShadowLooper.idleMainLooper()
        root.findViewById<View>(R.id.btn_save).performClick()
        // The saved pair is index 0 with Language 11, which is the first entry of the checked
        // list, not position 2 of all twelve.
        assertEquals(0 to "Language 11", chosen)
    }

    @Test
    fun cancellingTheDialogReportsTheCancel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var cancelled = false
        ListDialogs.showListDialog(activity, R.string.choose_language, arrayListOf("English", "Deutsch"),
            null, 0, 0, { _, _ -> }, { cancelled = true })
        // cancel() is used, not dismiss(), and the idle lets the cancel listener run before the
        // check.
        ShadowDialog.getLatestDialog().cancel()
        ShadowLooper.idleMainLooper()
        assertTrue(cancelled)
    }
}
