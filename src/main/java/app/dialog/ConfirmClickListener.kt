package app.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.Toast
import com.garrobex.aidate.databinding.DialogGeneratorBinding
import com.garrobex.aidate.R

class ConfirmClickListener(
    private val dialog: AlertDialog,
    private val requireInput: Boolean,
    private val binding: DialogGeneratorBinding,
    private val context: FragmentActivity,
    private val onConfirm: (String) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog closes only after validation. An empty required input keeps it open with a
        // toast and skips onConfirm.
        val text = binding.dialogGeneratorEt
        if (requireInput) {
            if (text.text.isNullOrEmpty()) { // Проверка на пустоту
                Toast.makeText(context, context.getString(R.string.cant_be_empty), Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()
                onConfirm(text.text.toString()) // Коллбэк только при наличии текста
            }
        } else {
            // When input is not required, the hidden field's text is passed as is, which may be
            // the initial text or empty.
            dialog.dismiss()
            onConfirm(text.text.toString())
        }
    }

}
