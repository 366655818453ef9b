package app.dialog

import android.content.DialogInterface

/** A dialog's dismiss listener that runs its action (kind 0: the chat reaction popup's UnknownStatusVisibilityAction). */
class DialogDismissListener(private val action: () -> Any?, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        action()
    }
}
