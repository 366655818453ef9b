package app.animation

import android.view.View
import android.view.animation.Animation

/** Runs an animation on a view for its host screen (the matches banner's pulse, DispatchRunnable kind 0). */
interface ViewAnimationHost {
    fun startAnimation(view: View, animation: Animation)
}
