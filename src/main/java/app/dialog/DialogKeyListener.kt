package app.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent

/** Back on a dialog closes it and runs [onClose] (the back key is consumed); other keys fall through. */
class DialogKeyListener(private val onClose: () -> Unit, private val dialog: AlertDialog) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        dialog.dismiss()
        onClose()
        return true
    }
}
