package app.lifecycle

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Hands the activity to the coordinator the first time it resumes. */
class ActivityCallback(
    private val coordinator: ActivityCoordinator,
    private val activity: Activity,
    private val resumed: Boolean,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        coordinator.handleActivity(resumed, activity)
    }
}
