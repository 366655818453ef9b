/*
 * ImageDialogHelper builds and shows a cancellable AlertDialog from the DialogMessageBinding
 * layout, with a title, an optional description, an image loaded through Glide and one action
 * button. The dialog is shown before its views are filled. The close controls, the back key and a
 * tap on the background all dismiss it, while the action button runs the callback first and then
 * dismisses.
 */
package app.dialog

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogMessageBinding

object ImageDialogHelper {

    @JvmStatic
    fun showImageDialog(
        activity: FragmentActivity,
        image: String?,
        @StringRes titleRes: Int,
        @StringRes descRes: Int?,
        @StringRes actionTextRes: Int,
        actionCallback: () -> Unit
    ){
        val inflater: LayoutInflater = activity.layoutInflater
        val binding = DialogMessageBinding.inflate(inflater)
        val builder = AlertDialog.Builder(activity, R.style.CustomDialogTheme)
        builder.setView(binding.root)
        val dialog = builder.create()

        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog window background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))!!
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        dialog.show()

        binding.titleDialog.setText(titleRes)
        binding.actionButton.setText(actionTextRes)

        // A null descRes hides the description; any resource id makes it visible and sets its
        // text.
        if (descRes == null) binding.descDialog.visibility = View.GONE
        else {
            binding.descDialog.visibility = View.VISIBLE
            binding.descDialog.setText(descRes)
        }
        // A null or empty image loads the placeholder itself, so the ImageView always gets a
        // drawable; using applicationContext means the load is not tied to the activity's
        // lifecycle.
        if (!image.isNullOrEmpty()){
            Glide
                .with(activity.applicationContext)
                .load(image)
                .placeholder(R.drawable.placeholder)
                .into(binding.image)
        } else {
            Glide
                .with(activity.applicationContext)
                .load(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into(binding.image)
        }

        // Returns true only for the back key's ACTION_UP and dismisses there; every other key
        // event falls through to the dialog's default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also { if (it) dialog.dismiss() }
        }

        binding.actionButton.setOnClickListener({ actionCallback(); dialog.dismiss() })
        binding.closeIcon.setOnClickListener({ dialog.dismiss() })
        binding.closeButton.setOnClickListener({ dialog.dismiss() })
        // A tap on the root dismisses the dialog, while the empty listeners on the image and
        // dialog containers absorb taps, so clicks inside the card don't reach the root and close
        // it.
        binding.root.setOnClickListener({ dialog.dismiss() })
        binding.imageContainer.setOnClickListener({ })
        binding.dialogContainer.setOnClickListener({ })

    }
}
