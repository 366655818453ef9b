/*
 * Decides once whether the connection dialog should appear. A remote-config flag gates the check;
 * then a missing or unconnected active network, or a failed single ping, shows the dialog on the
 * UI thread. ConnectionDialog.doPing launches this on the IO dispatcher.
 */
package app.dialog

import android.net.ConnectivityManager
import android.util.Log
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class DoPingCoroutine(
    private val dialog: ConnectionDialog
) {

    suspend fun doPing() {

        Log.i("tag_connection", "ping start.")

        // The bundled default is used when reading the remote value throws IllegalStateException.
        val defaultValue = RemoteConfigManager.defaults["SHOW_CONNECTION_DIALOG"] as Long

        val value: Long =
            try {
                FirebaseRemoteConfig.getInstance().getLong("SHOW_CONNECTION_DIALOG")
            } catch (e: IllegalStateException) {
                defaultValue
            }
        // A remote value of 0 defers to the default, and only 2 enables the check: for example,
        // remote 0 with default 2 is active, while remote 1 is not.
        val isActive = if (value == 0L) defaultValue == 2L else value == 2L

        if (!isActive) {
            Log.i("tag_connection", "ping dont show from remote")
            return
        }

        val connectivityManager: ConnectivityManager = dialog.connectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        val activity = dialog.activity

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // waitFor blocks this IO thread until the process exits, and exit value 0 counts as
            // reachable.
            val p: Process = Runtime.getRuntime().exec("ping -c 1 google.com")
            val exitValue: Int = try {
                p.waitFor()
            } finally {
                // Cleanup sits in finally so the process and its streams are released even if
                // waitFor throws.
                p.destroy()
                p.outputStream.close()
                p.inputStream.close()
                p.errorStream.close()
            }
            if (exitValue == 0) {
                Log.i("tag_connection", "ping success")
            } else {
                if (!activity.isFinishing) {
                    activity.runOnUiThread { dialog.show() }
                    Log.i("tag_connection", "ping failed, show dialog")
                }
                return
            }
        } else {
            if (!activity.isFinishing) {
                activity.runOnUiThread { dialog.show() }
                Log.i("tag_connection", "ping no connection, show dialog")
            }
            return
        }
    }
}
