/*
 * Builds and shows a two-button alert on the given activity, with each button wired to one
 * callback.
 */
package app.dialog

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.garrobex.aidate.R

/** A question with two answers: OK runs [onConfirm], Delete runs [onDelete]. */
object DialogHelper {
    /**
     * The dialog is already showing when it is returned, and either button also closes it, as
     * AlertDialog buttons do by default.
     */
    fun showDialog(activity: Activity, @StringRes messageRes: Int, onConfirm: () -> Unit, onDelete: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.delete) { _, _ -> onDelete() }
            .show()
}
