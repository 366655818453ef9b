package app.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrobex.aidate.R

/**
 * The language dialog's change button: closes it and opens the language list (all languages, with
 * the short flag list to switch to). The chosen index goes to [onSelect], with true when it indexes
 * the short list; closing the list runs [onCancel].
 */
class LanguageConfirmListener(
    private val dialog: AlertDialog,
    private val activity: FragmentActivity,
    private val allItems: List<String>,
    private val checkedItems: List<String>,
    private val defaultPosition: Int,
    private val checkedPosition: Int,
    private val onSelect: (Int, Boolean) -> Unit,
    private val onCancel: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        ListDialogs.showListDialog(
            activity,
            R.string.choose_language,
            ArrayList(allItems),
            ArrayList(checkedItems),
            defaultPosition,
            checkedPosition,
            { index, name -> onSelect(index, name in checkedItems) },
            onCancel
        )
    }
}
