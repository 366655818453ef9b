/*
 * Draws rounded-rectangle indicator items and background, each filled first and then optionally
 * outlined. Fill and stroke use separate reused Paints, and one RectF is reused for every item.
 */
package app.indicator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import indicatormodel.IndicatorItemSize
import indicatormodel.IndicatorParams
import indicatormodel.IndicatorStyle
import kotlin.math.ceil

class RoundedIndicatorDrawer constructor(private val params: IndicatorParams) : IndicatorDrawer {
    private val fillPaint = Paint()
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val rect = RectF()

    override fun drawBackground(canvas: Canvas, rect: RectF) {
        // The background requires a RoundedIndicatorStyle; any other style throws
        // ClassCastException.
        val style = params.style as IndicatorStyle.RoundedIndicatorStyle
        fillPaint.color = style.color()
        val radius = style.itemSize.cornerRadius

        canvas.drawRoundRect(rect, radius, radius, fillPaint)

        // The outline is drawn only when both a colour and a width are set; zero in either skips
        // it.
        if (style.strokeColor != 0 && style.strokeWidth != 0f) {
            strokePaint.color = style.strokeColor
            strokePaint.strokeWidth = style.strokeWidth
            canvas.drawRoundRect(rect, radius, radius, strokePaint)
        }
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
        // Throws ClassCastException for any size type other than RoundedItemSize.
        itemSize as IndicatorItemSize.RoundedItemSize

        fillPaint.color = color
        // Edges are rounded up to whole pixels, keeping the size: x 10.2 and width 8 give left
        // ceil(6.2) = 7 and right ceil(14.2) = 15.
        rect.left = ceil(x - itemSize.width / 2)
        rect.top = ceil(y - itemSize.height / 2)
        rect.right = ceil(x + itemSize.width / 2)
        rect.bottom = ceil(y + itemSize.height / 2)

        val bottom = rect.bottom
        // Shrinks the rect by half the stroke on every side, so a stroke centred on the edge stays
        // inside the item; width 2 insets each edge by 1.
        if (strokeWidth > 0) {
            val stroke = strokeWidth / 2
            rect.left += stroke
            rect.top += stroke
            rect.right -= stroke
            rect.bottom = bottom - stroke
        }

        val cornerRadius = itemSize.cornerRadius
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)

        // The stroke is drawn after the fill so it sits on top of it.
        if (strokeColor != 0 && strokeWidth != 0f) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth

            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
    }
}
