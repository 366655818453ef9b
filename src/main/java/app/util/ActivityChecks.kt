package app.util

import android.app.Activity

object ActivityChecks {
    /** The app's own screens are handled; the SDKs' screens (splash, billing, ads) are not. */
    fun shouldHandle(activity: Activity): Boolean = activity.javaClass.name.startsWith(activity.packageName)
}
