package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.handlers.ClickDispatcher
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.DialogConnectionBinding
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Owns a non-cancelable connection dialog. dialogShown guards against showing it twice.
 */
class ConnectionDialog(
    val activity: Activity,
) {

    /**
     * Assigned once in init after all required views are found.
     */
    val binding: DialogConnectionBinding

    val connectivityManager: ConnectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val dialog: AlertDialog
    /**
     * Set by show() and read by the network callback and the ping coroutines.
     */
    var dialogShown = false
    var retryCount = 0

    var job: Job? = null

    init {

        val inflate = activity.layoutInflater.inflate(R.layout.ping_dialog, null, false)

        // Looks up a required view, throwing with its resource name if it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(inflate, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(inflate.resources.getResourceName(id))
            )

        val button: AppCompatButton = requireView(2131362026)
        val button1: AppCompatButton = requireView(2131362038)
        requireView<Guideline>(2131362408)
        requireView<ImageView>(2131362443)
        requireView<MaterialCardView>(2131362456)
        requireView<ImageView>(2131362459)
        requireView<LinearLayout>(2131362558)
        val bar: ProgressBar = requireView(2131362828)
        val root = inflate as ConstraintLayout
        // Throws before this point if any required view is missing from the layout.
        binding = DialogConnectionBinding.bind(root)

        dialog = AlertDialog.Builder(activity, R.style.AppAlertDialogStyle).setView(root).create()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor an outside touch closes it, so only code paths can dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    fun show() {

        // One callback is shared by the retry listener and the dismiss listener; here it does nothing.
        val state: () -> Unit = {}
        // A second call while shown returns early and leaves retryCount and the listeners as they
        // are.
        if (dialogShown) {
            Log.d("tag_connection", "show: failed")
            return
        } else {
            Log.d("tag_connection", "show: success")
            dialogShown = true
            retryCount = 0
        }
        // Initial state: only retry is visible, while the progress bar and close button are hidden.
        binding.btnRetry.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.btnCloseApp.visibility = View.GONE

        binding.btnCloseApp.setOnClickListener(
            ClickDispatcher(
                this@ConnectionDialog, 5
            )
        )

        // Retry: counts the try, shows the progress and checks again off the main thread.
        binding.btnRetry.setOnClickListener {
            retryCount++
            binding.btnRetry.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch { ShowDialogCoroutine(this@ConnectionDialog, state).showDialog() }
        }

        dialog.setOnDismissListener {
            Log.d("tag_connection", "dismiss")
            dialogShown = false
            state()
        }

        // show() on a finishing or destroyed activity's dialog would fail, so it is skipped.
        if (!(activity.isFinishing) && !(activity.isDestroyed)) {
            dialog.show()
        }
    }

    /** Checks the connection once off the main thread; a check already running is not doubled. */
    fun doPing() {
        if (job?.isActive == true) return
        job = CoroutineScope(Dispatchers.IO).launch { DoPingCoroutine(this@ConnectionDialog).doPing() }
    }

    fun registerNetworkCallback() {
        val callback = ConnectionCallback(this)
        connectivityManager.registerUntilDestroyed(activity, callback)
    }

    companion object {
        /** Shows the dialog (UiActionRunner kind 3, posted when the network is lost). */
        fun refresh(dialog: ConnectionDialog) = dialog.show()
    }
}

/** Registers [callback] as the default-network callback while [activity] lives: it is unregistered when that activity is destroyed. */
fun ConnectivityManager.registerUntilDestroyed(activity: Activity, callback: ConnectivityManager.NetworkCallback) {
    registerDefaultNetworkCallback(callback)
    activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(a: Activity) {
            if (a !== activity) return
            unregisterNetworkCallback(callback)
            a.application.unregisterActivityLifecycleCallbacks(this)
        }
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    })
}
