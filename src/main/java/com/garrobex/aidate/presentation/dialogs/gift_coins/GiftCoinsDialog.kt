package com.garrobex.aidate.presentation.dialogs.gift_coins

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.DialogGiftCoinBinding
import java.util.function.Consumer

private const val mBackgroundBlurRadius = 80

// The radius of the window blur behind the window.
private const val mBlurBehindRadius = 25

// Specifies the amount of alpha the drawable will have.
private const val mWindowBackgroundAlphaNoBlur = 255

// Specifies the amount of alpha the drawable will have.
private const val mWindowBackgroundAlphaWithBlur = 170

// Value between 0 and 1 specifying the strength of the dim.
private const val mDimAmountNoBlur: Float = 0.4f

// Value between 0 and 1 specifying the strength of the dim.
private const val mDimAmountWithBlur = 0.1f

// Window background, kept so its alpha can follow the blur state.
private var mWindowBackgroundDrawable: Drawable? = null

object GiftCoinsDialog {

    //  Returns true if the device is running at least [Build.VERSION_CODES.S].
    private fun buildIsAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S


    private fun setBlur(window: Window?, context: Context) {
        // To update {android:windowBackground} appropriately when
        // FLAG_BLUR_BEHIND gets toggled at runtime, provide your own Drawable
        mWindowBackgroundDrawable =
            ContextCompat.getDrawable(context, R.drawable.dialog_gift_bg)


        window?.setBackgroundDrawable(mWindowBackgroundDrawable)

        // if blur are disabled.
        // just lighten the background with the setDimAmount.
        if (buildIsAtLeastS()) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            setupWindowBlurListener(window)
        } else {
            updateWindowForBlurs(false, window)
        }
    }

    private fun setupWindowBlurListener(window: Window?) {
        val consumer = Consumer<Boolean> { enabled -> updateWindowForBlurs(enabled, window) }

        window?.decorView?.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                window.windowManager?.addCrossWindowBlurEnabledListener(consumer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                window.windowManager?.removeCrossWindowBlurEnabledListener(consumer)
            }
        })
    }

    private fun updateWindowForBlurs(blursEnabled: Boolean, window: Window?) {
        mWindowBackgroundDrawable?.alpha =
            if (blursEnabled) mWindowBackgroundAlphaWithBlur else mWindowBackgroundAlphaNoBlur

        window?.setDimAmount(if (blursEnabled) mDimAmountWithBlur else mDimAmountNoBlur)

        if (buildIsAtLeastS()) {
            window?.setBackgroundBlurRadius(mBackgroundBlurRadius)
            window?.attributes?.setBlurBehindRadius(mBlurBehindRadius)
            window?.attributes = window?.attributes
        }
    }

     fun showDialog(activity: Activity, context: Context, getGiftCoins: () -> Unit) {

        val layoutInflater = activity.layoutInflater
        val bindingRoot = DialogGiftCoinBinding.inflate(layoutInflater)

        val dialogBuilder = AlertDialog.Builder(context, R.style.CustomDialog)
            .setView(bindingRoot.root)
            .create()

        dialogBuilder.setCancelable(true)
        dialogBuilder.setCanceledOnTouchOutside(true)

        setBlur(window = dialogBuilder.window, context = context)

        bindingRoot.diamondCountGift.text = "+${RemoteConfigManager.initialCoinsCount.toInt()}"

        bindingRoot.btnGetCoinsGift.setOnClickListener {
            dialogBuilder.dismiss()
        }

        dialogBuilder.setOnDismissListener {
            getGiftCoins()
        }

        dialogBuilder.show()
    }
}
