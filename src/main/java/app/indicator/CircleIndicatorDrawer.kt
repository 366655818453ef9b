/*
 * Draws circular page-indicator dots, reusing one Paint and one RectF across calls instead of
 * allocating per draw.
 */
package app.indicator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import indicatormodel.IndicatorItemSize
import indicatormodel.IndicatorParams

class CircleIndicatorDrawer constructor(private val params: IndicatorParams) : IndicatorDrawer {
    private val paint = Paint()
    private val rect = RectF()

    /**
     * The background circle's diameter is the rect's width, centred in the rect, coloured from the
     * style.
     */
    override fun drawBackground(canvas: Canvas, rect: RectF) {
        paint.color = params.style.color()
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint)
    }

    override fun drawItem(
        canvas: Canvas,
        x: Float,
        y: Float,
        itemSize: IndicatorItemSize,
        color: Int,
        strokeWidth: Float,
        strokeColor: Int
    ) {
        // Throws ClassCastException for any size type other than CircleItemSize.
        itemSize as IndicatorItemSize.CircleItemSize
        paint.color = color
        val radius = itemSize.radius
        // The rect is centred on (x, y), so its centre is simply x and y again; strokeWidth and
        // strokeColor are not used here.
        rect.left = x - radius
        rect.top = y - radius
        rect.right = x + radius
        rect.bottom = y + radius
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint)
    }
}
