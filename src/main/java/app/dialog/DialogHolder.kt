package app.dialog

import android.app.Dialog

/**
 * Singleton holder for a shared dialog reference.
 */
object DialogHolder {

    /**
     * Holds the reference to the current dialog.
     */
    var currentDialog: Dialog? = null
}
