/*
 * Checks that InputDialogs.showInputDialog caps typing at maxLength with a single LengthFilter but
 * shows a longer initial text whole. Confirming must hand the capped text to the confirm callback.
 */
package app.dialog

import android.text.InputFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.garrobex.aidate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputDialogsTest {
    @Test
    fun customTextIsLimitedToMaxLengthButKeepsALongerInitialText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed: String? = null
        val long = "x".repeat(120)
        val dialog = InputDialogs.showInputDialog(activity, R.string.enter_text, R.string.clothes_invalid_text, R.string.ok,
            true, { confirmed = it }, {}, long, maxLength = 100)
        val edit = dialog.findViewById<AppCompatEditText>(R.id.dialogGeneratorEt)
        // The length filter is the field's only filter.
        assertEquals(100, (edit.filters.single() as InputFilter.LengthFilter).max)
        // The 120-character initial text stayed whole, so it was in place before the filter.
        assertEquals(120, edit.text!!.length)
        // setText goes through the filter, so 150 characters are cut to 100.
        edit.setText("y".repeat(150))
        dialog.findViewById<android.view.View>(R.id.dialogGeneratorPositiveBtn).performClick()
        assertEquals("y".repeat(100), confirmed)
    }
}
