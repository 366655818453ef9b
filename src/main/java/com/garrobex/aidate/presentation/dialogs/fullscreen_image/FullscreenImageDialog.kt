/*
 * Shows one image in a full-screen dialog that grows and fades in and can be pinch-zoomed. Each
 * call inflates a fresh layout and creates a new dialog, then loads the image from imageSrc with
 * Glide. The dialog closes through the back button view or a normal cancel.
 */
package com.garrobex.aidate.presentation.dialogs.fullscreen_image

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.bumptech.glide.Glide
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogFullscreenImageBinding

class FullscreenImageDialog {

    fun showDialog(
        activity: Activity,
        context: Context,
        imageSrc: String,
    ) {

        val layoutInflater = activity.layoutInflater
        val bindingRoot = DialogFullscreenImageBinding.inflate(layoutInflater)

        // create() is called before show() so that the dialog's window exists for the animator
        // below.
        val dialogBuilder = AlertDialog.Builder(context, R.style.FullScreenImageDialog)
            .setView(bindingRoot.root)
            .create()

        dialogBuilder.setCancelable(true)

        val btnDialogBack = bindingRoot.dialogBackBtn
        btnDialogBack.setOnClickListener {
            dialogBuilder.dismiss()
        }

        // Scales and fades the dialog's decor view from 0 to 1 over 1500 ms. The animation is
        // already running when show() is called.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            dialogBuilder.window?.decorView,
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )

        animator.duration = 1500
        animator.start()

        val dialogImage = bindingRoot.dialogImage

        Glide.with(context)
            .load(imageSrc)
            .into(dialogImage)

        // The handler changes the image view's matrix on touch gestures so the user can pinch-zoom
        // and pan the image.
        dialogImage.setOnTouchListener(
            ImageMatrixTouchHandler(bindingRoot.root.context)
        )

        dialogBuilder.show()
    }
}
