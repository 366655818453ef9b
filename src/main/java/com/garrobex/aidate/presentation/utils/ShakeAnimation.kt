/*
 * Repeats a shake animation on a view from a background thread. After an initial delay, it posts
 * the animation to the UI thread once per interval until the hosting activity finishes or stop
 * interrupts the thread. Both timings stay at zero unless setAnimParams is called before start.
 */
package com.garrobex.aidate.presentation.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.animation.AnimationUtils
import com.garrobex.aidate.R

class ShakeAnimation(private val view: View) {
    private val shakeAnim = AnimationUtils.loadAnimation(view.context, R.anim.anim_shake)
    private var intervalMillis = 0L
    private var startAfterMillis = 0L
    private lateinit var thread: Thread
    private var isAnimPaused = false

    /**
     * Walks the ContextWrapper chain up to the hosting activity and throws if none is found.
     */
    private fun getActivity(): Activity {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        throw Exception("View does not have activity, wow")
    }

    fun setAnimParams(
        startAfterMillis: Long,
        intervalMillis: Long
    ): ShakeAnimation {
        this.startAfterMillis = startAfterMillis
        this.intervalMillis = intervalMillis
        return this
    }

    fun start() {
        val activity = getActivity()

        view.clearAnimation()
        // Each call to start replaces the stored thread, so stop interrupts only the latest one.
        // The interrupt breaks out of a sleep, and the catch then ends the loop.
        thread = Thread {
            try {
                Thread.sleep(startAfterMillis)
                while (activity.isFinishing.not()) {
                    if (!isAnimPaused) {
                        activity.runOnUiThread {
                            view.startAnimation(shakeAnim)
                        }
                    }
                    Thread.sleep(intervalMillis)
                }
            } catch (e: InterruptedException) {
                // exiting
            }
        }.apply { start() }
    }

    fun stop() {
        thread.interrupt()
    }
}
