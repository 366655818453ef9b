package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.balloon.BalloonClickListener
import app.binding.ping.PingDialogBinding
import app.handlers.ClickDispatcher
import app.state.DialogState
import app.views.ViewFinder
import com.garrobex.aidate.R
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Job

/**
 * Owns a non-cancelable connection dialog. dialogShown guards against showing it twice.
 */
class ConnectionDialog(
    val activity: Activity,
) {

    /**
     * Assigned once in init after all required views are found.
     */
    val binding: PingDialogBinding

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
            (ViewFinder.find(id, inflate) as T?) ?: throw NullPointerException(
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
        binding = PingDialogBinding(root, button, button1, bar, 1)

        dialog = AlertDialog.Builder(activity, R.style.AppAlertDialogStyle).setView(root).create()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor an outside touch closes it, so only code paths can dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    fun show() {

        // One state instance is shared by the button1 listener and the dismiss listener.
        val state = DialogState(3)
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
        // Initial state: only button1 is visible, while the progress bar and button are hidden.
        binding.button1.visibility = View.VISIBLE
        binding.bar.visibility = View.GONE
        binding.button.visibility = View.GONE

        binding.button.setOnClickListener(
            ClickDispatcher(
                this@ConnectionDialog, 5
            )
        )

        binding.button1.setOnClickListener(
            BalloonClickListener(
                1,
                this@ConnectionDialog,
                state
            )
        )

        dialog.setOnDismissListener(
            DismissListener(
                this@ConnectionDialog,
                state
            )
        )

        // show() on a finishing or destroyed activity's dialog would fail, so it is skipped.
        if (!(activity.isFinishing) && !(activity.isDestroyed)) {
            dialog.show()
        }
    }
}
