/*
 * Animator listener that hides the fragment's loadingAnimation view when the animation ends or is
 * cancelled; start and repeat do nothing.
 */
package app.chat

import android.animation.Animator
import androidx.core.view.isVisible
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment

class ChatFragmentAnimatorListener(val chatFragment: ChatFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // binding!! throws if the fragment's binding was cleared before the animation finished.
        chatFragment.binding!!.loadingAnimation.isVisible = false
    }

    override fun onAnimationCancel(animation: Animator) {
        chatFragment.binding!!.loadingAnimation.isVisible = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
