// Stand-in for the pinch-to-zoom library (com.bogdwellers:pinchtozoom, not served here): a touch
// listener that scales an ImageView's picture with two fingers, within 1x to 4x.
package com.bogdwellers.pinchtozoom

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

class ImageMatrixTouchHandler(context: Context) : View.OnTouchListener {
    private var view: ImageView? = null
    private var scale = 1f
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val image = view ?: return false
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            image.scaleType = ImageView.ScaleType.MATRIX
            image.imageMatrix = Matrix(image.imageMatrix).apply { postScale(factor, factor, detector.focusX, detector.focusY) }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view = v as? ImageView
        return detector.onTouchEvent(event)
    }
}
