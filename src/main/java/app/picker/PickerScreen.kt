package app.picker

import android.app.AlertDialog

/** A screen with a pick-one dialog: the chosen item is rendered before the dialog shows again. */
interface PickerScreen {
    val selectedItem: Any?
    val pickerDialog: AlertDialog

    fun render(item: Any)
}
