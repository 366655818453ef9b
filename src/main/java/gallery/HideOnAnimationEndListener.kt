/*
 * Hides the given Lottie view (GONE, so it also leaves the layout) when its animation ends or is
 * cancelled. Start and repeat events are ignored.
 */
package gallery

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class HideOnAnimationEndListener(private val view: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        //no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    /**
     * Cancelling also hides the view, so an interrupted animation does not stay on screen.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
        //no-op
    }

}
