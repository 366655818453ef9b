// Stand-in for the button-animation library com.lvsmsmvh.infinitelibrary (no registry serves it):
// only the members the app calls. enlargeSmallOn runs a repeating grow-and-shrink scale animation
// on a view until cancelOn (or the owner's view going away) stops it.
package com.lvsmsmvh.infinitelibrary

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class InfiniteAnim {
    private val running = mutableMapOf<View, ValueAnimator>()

    fun enlargeSmallOn(view: View, scale: Float = 1.08f, duration: Long = 700L) {
        cancelOn(view)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale),
        ).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        running[view] = animator
        animator.start()
    }

    fun cancelOn(view: View) {
        running.remove(view)?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }

    fun cancelAll() = running.keys.toList().forEach { cancelOn(it) }
}

/** One InfiniteAnim per fragment; its animations stop when the fragment's view is destroyed. */
fun Fragment.infiniteAnim(): Lazy<InfiniteAnim> = lazy {
    InfiniteAnim().also { anim ->
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = anim.cancelAll()
            })
        }
    }
}
