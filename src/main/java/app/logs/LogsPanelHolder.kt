package app.logs

import android.view.View
import androidx.activity.ComponentActivity

/**
 * A screen with a log panel: closing the open panel empties its web view; with the panel closed,
 * a click goes back through [activity].
 */
interface LogsPanelHolder {
    val binding: Views
    val activity: ComponentActivity?

    interface Views {
        val logsOpenLayout: View
        val ivShareLog: View
        val logWebView: View
    }
}
