/*
 * Waits a fixed delay on whatever thread runs it, then posts to the main looper so the owner
 * starts the animation on the UI thread.
 */
package app.animation

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation

class DelayedAnimationStarter(
    private val delayMillis : Long,
    private val owner       : ViewAnimationHost,
    private val view        : View,
    private val animation   : Animation
) : Runnable {

    override fun run() {

        // bg thread: pause before animating
        Thread.sleep(delayMillis)

        // main thread: start the animation
        Handler(Looper.getMainLooper()).post {
            owner.startAnimation(view, animation)
        }
    }

}
