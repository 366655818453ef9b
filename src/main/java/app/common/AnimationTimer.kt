/*
 * Holds a view, the animation loaded for it, and the millisecond delays that ActionRunner case 0
 * sleeps between starts.
 */
package app.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class AnimationTimer(val view: View) {
    // animation resource id
    val animation: Animation = AnimationUtils.loadAnimation(
        view.context,
        2130771980
    )
    var initialDelay: Long = 0
    var repeatDelay: Long = 0
}
