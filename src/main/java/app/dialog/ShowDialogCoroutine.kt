/*
 * Performs the connection check behind the dialog's retry button, on the IO dispatcher. A
 * connected network with a successful single ping runs onConnected and dismisses the dialog on the
 * UI thread. Otherwise it restores the retry button, hides the progress bar and shows the close
 * button once retryCount reaches five.
 */
package app.dialog

import android.net.ConnectivityManager
import android.view.View
import kotlinx.coroutines.delay

class ShowDialogCoroutine(
    private val dialog: ConnectionDialog,
    private val onConnected: () -> Unit
) {

    suspend fun showDialog() {

        val activity = dialog.activity

        // Elapsed time is measured so the progress bar stays up for at least 300 ms on failure.
        // For example, a 40 ms failure then waits 300 ms more, giving 340 ms.
        val startTime = System.currentTimeMillis()

        val connectivityManager: ConnectivityManager = dialog.connectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()

        var isSuccess: Boolean
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            val p: Process = Runtime.getRuntime().exec("ping -c 1 google.com")
            try {
                val exitValue: Int = p.waitFor()
                isSuccess = exitValue == 0
            } finally {
                p.inputStream.close()
                p.errorStream.close()
                p.outputStream.close()
                p.destroy()
            }
        } else {
            isSuccess = false
        }
        val endTime = System.currentTimeMillis()
        val time = endTime - startTime

        // No view is touched once the activity is finishing.
        if (activity.isFinishing) {
            return
        }

        if (isSuccess) {
            activity.runOnUiThread {
                onConnected()
                dialog.dialog.dismiss()
            }
        } else {
            if (time < 300L) {
                delay(300L)
            }
            activity.runOnUiThread {
                dialog.binding.btnRetry.visibility = View.VISIBLE
                dialog.binding.progressBar.visibility = View.GONE
                // The close button appears after five failed retries.
                dialog.binding.btnCloseApp.visibility = if (dialog.retryCount >= 5) View.VISIBLE else View.GONE
            }
            return
        }
    }
}
