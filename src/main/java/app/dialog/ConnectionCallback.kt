/*
 * Reacts to default-network changes for a ConnectionDialog. Losing the network shows the dialog
 * unless it is already shown or the activity is finishing, and a network becoming available
 * dismisses a shown dialog. The other callbacks only log.
 */
package app.dialog

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

class ConnectionCallback(
    private val dialog: ConnectionDialog
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.i("tag_connection", "onAvailable")
        if (dialog.dialogShown) {
            dialog.dialog.dismiss()
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        Log.i("tag_connection", "onLosing")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (!dialog.dialogShown) {
            val activity = dialog.activity
            if (!activity.isFinishing) {
                // The callback may run off the main thread, so the dialog is shown through
                // runOnUiThread.
                activity.runOnUiThread { dialog.show() }
                Log.i("tag_connection", "ping no connection, show dialog")
            }
        }
        Log.i("tag_connection", "onLost")
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Log.i("tag_connection", "onUnavailable")
    }
}
