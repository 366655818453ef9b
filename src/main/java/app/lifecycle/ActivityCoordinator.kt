package app.lifecycle

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

/**
 * The premium SDK's watch over the app's first activities (its lifecycle callbacks are
 * ChatCallbackFunction's other branch): an activity is handled once it has resumed.
 */
class ActivityCoordinator(val application: Application) {
    fun observeActivity(activity: AppCompatActivity, callback: ActivityCallback) {
        activity.lifecycle.addObserver(callback)
    }

    /** Nothing of the SDK runs on an activity here: it is only logged. */
    fun handleActivity(resumed: Boolean, activity: Activity) {
        Log.d("PremiumHelper", "activity ${activity.javaClass.simpleName} handled (resumed=$resumed)")
    }
}
