package ui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Window setup of the app's activities: drawn edge to edge, status-bar icons as the theme asks. */
object ActivitySetup {
    fun setUp(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val array = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
        val lightStatusBar = array.getBoolean(0, false)
        array.recycle()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }
}
