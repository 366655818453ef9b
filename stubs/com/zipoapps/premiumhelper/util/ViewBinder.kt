// Stand-in for a premium SDK internal: getThemeResId(activity) is the theme its screens open with,
// the activity's own theme.
package com.zipoapps.premiumhelper.util

import android.app.Activity

object ViewBinder {
    fun getThemeResId(activity: Activity): Int =
        runCatching { activity.packageManager.getActivityInfo(activity.componentName, 0).themeResource }
            .getOrDefault(0)
            .takeIf { it != 0 } ?: activity.applicationInfo.theme
}
