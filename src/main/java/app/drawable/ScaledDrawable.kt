/*
 * Wraps another drawable and draws it scaled by one factor on both axes, forwarding alpha, color
 * filter, opacity and animation control to it. Intrinsic sizes are the child's sizes, scaled and
 * rounded.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class ScaledDrawable(
    private val child : Drawable,
    scale             : Float
) : Drawable(), Animatable
{
    private val scaleX : Float
    private val scaleY : Float

    override fun draw(canvas: Canvas) {
        // Restoring to the saved count in finally keeps the scale from leaking into later drawing
        // on the same canvas, even if the child throws.
        val saveCount: Int = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)

        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getIntrinsicHeight(): Int {
        // A value of -1 means no intrinsic size and is passed through unscaled. Otherwise a
        // 25-pixel child at scale 1.5 gives 37.5, which rounds to 38.
        return if (child.getIntrinsicHeight() == -1) {
            -1
        } else (child.getIntrinsicHeight().toFloat() * scaleY).roundToInt()
    }

    override fun getIntrinsicWidth(): Int {
        return if (child.getIntrinsicWidth() == -1) {
            -1
        } else (child.getIntrinsicWidth().toFloat() * scaleX).roundToInt()
    }

    override fun getOpacity(): Int {
        return child.opacity
    }

    override fun isRunning(): Boolean {
        return child is Animatable && child.isRunning
    }

    override fun setAlpha(i: Int) {
        child.alpha = i
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun start() {
        if (child is Animatable) {
            child.start()
        }
    }

    override fun stop() {
        if (child is Animatable) {
            child.stop()
        }
    }

    init {
        this.scaleX = scale
        this.scaleY = scale
    }

}
