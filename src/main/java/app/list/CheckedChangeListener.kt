package app.list

import android.widget.CompoundButton

/** Passes a button's check change to its action. */
class CheckedChangeListener(val action: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = action(button, isChecked)
}
