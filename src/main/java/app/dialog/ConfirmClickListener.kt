package app.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.input.InputDialogBinding
import app.toast.ToastHelper
import com.garrobex.aidate.R

class ConfirmClickListener(
    private val dialog: AlertDialog,
    private val requireInput: Boolean,
    private val binding: InputDialogBinding,
    private val context: FragmentActivity,
    private val onConfirm: (String) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog closes before validation. An empty required input therefore closes it with a
        // toast and skips onConfirm.
        dialog.dismiss()
        val text = binding.text
        if (requireInput) {
            if (text.text.isNullOrEmpty()) { // Проверка на пустоту
                ToastHelper.show(context, context.getString(R.string.cant_be_empty))
            } else {
                onConfirm(text.text.toString()) // Коллбэк только при наличии текста
            }
        } else {
            // When input is not required, the hidden field's text is passed as is, which may be
            // the initial text or empty.
            onConfirm(text.text.toString())
        }
    }

}
