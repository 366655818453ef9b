package app.dialog

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.databinding.DialogGeneratorBinding
import com.garrobex.aidate.R

/**
 * Singleton utility for displaying input dialogs with customizable text fields.
 *
 * This object handles the creation and display of dialogs with optional input fields.
 * Supports text input, customization of titles, buttons, and optional input validation.
 */
object InputDialogs {

    /**
     * Displays a dialog with input functionality.
     *
     * @param activity The current activity from which the dialog is shown.
     * @param titleRes The resource ID for the dialog's title. Has to be `@StringRes Int`.
     * @param messageRes The resource ID for the dialog's message. If `null`, the message text is left
     * unchanged. Has to be `@StringRes Int`.
     * @param buttonRes The resource ID for the confirm button. Has to be `@StringRes Int`.
     * @param requireInput Whether input is required in the dialog field.
     * @param onConfirm Callback to be executed on confirm button click. The input text is passed as an argument.
     * @param onCancel Callback to be executed on cancel button click.
     * @param initialText The initial text to display in the input field.
     * @param buttonColorRes The resource ID for the confirm button color. If unspecified, the default
     * color is used. If `null` is specified -> default color used too. Has to be `@ColorRes Int`, nullable
     * @param maxLength Maximum character length for input text.
     */
    fun showInputDialog(
        activity: FragmentActivity,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int?,
        @StringRes buttonRes: Int,
        requireInput: Boolean,
        onConfirm: (String) -> Unit,
        onCancel: () -> Unit,
        initialText: String?,
        buttonColorRes: Int? = null,
        maxLength: Int = 15
    ): AlertDialog {

        val view = activity.layoutInflater.inflate(R.layout.input_dialog, null, false)

        // Looks up a required view, throwing with its resource name if it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            (ViewBindings.findChildViewById<View>(view, id) as T?) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val btnClose: AppCompatButton = requireView(2131362176)
        val message: AppCompatTextView = requireView(2131362177)
        val text: AppCompatEditText = requireView(2131362178)
        val btnAction: AppCompatButton = requireView(2131362179)
        val title: AppCompatTextView = requireView(2131362180)
        val root = view as ConstraintLayout
        val binding = DialogGeneratorBinding.bind(root)

        val dialog = AlertDialog.Builder(activity, R.style.AppAlertDialogStyle)
            .setView(root)
            .create()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the two buttons close the dialog. Back and outside touches are ignored.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // Initialize and configure UI components.
        text.setText(initialText)
        // A hidden field still supplies its text to onConfirm.
        text.isVisible = requireInput
        title.setText(titleRes)
        // With a null messageRes, the layout's own message text stays.
        if (messageRes != null) {
            message.setText(messageRes)
        }
        btnAction.setText(buttonRes)
        // This replaces any filters from the layout. It is set after setText, so an initialText
        // longer than maxLength is not truncated; only later edits are limited.
        text.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        //Dialog color customization, if provided.
        if (buttonColorRes != null) {
            // The tint is resolved from the root's context, so the dialog theme applies.
            btnAction.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(root.context, buttonColorRes)
            )
            // White text is forced only together with a custom tint. Otherwise the layout's colour
            // stays.
            btnAction.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }

        // Set click behavior for the close button.
        btnClose.setOnClickListener { dialog.dismiss(); onCancel() }

        // Set click behavior for completing the action.
        btnAction.setOnClickListener(
            ConfirmClickListener(
                dialog = dialog,
                requireInput = requireInput,
                binding = binding,
                onConfirm = onConfirm,
                context = activity
            )
        )

        dialog.show()

        // Returned so the caller can dismiss it or inspect it later.
        return dialog
    }
}
