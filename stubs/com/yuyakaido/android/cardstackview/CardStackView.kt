// Stand-in for the CardStackView library (com.yuyakaido.android.cardstackview), which no registry here
// serves: a RecyclerView whose layout manager stacks the top cards and reports swipes to a listener.
// Only what the app calls; swipes come from swipe()/rewind() (no drag gestures).
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField val HORIZONTAL = listOf(Left, Right)
        @JvmField val VERTICAL = listOf(Top, Bottom)
        @JvmField val FREEDOM = values().toList()
    }
}

enum class Duration(val duration: Int) { Fast(100), Normal(200), Slow(500) }

class SwipeAnimationSetting(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration
        private var interpolator: Interpolator = LinearInterpolator()
        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

interface CardStackListener {
    fun onCardDragging(direction: Direction, ratio: Float)
    fun onCardSwiped(direction: Direction)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View, position: Int)
    fun onCardDisappeared(view: View, position: Int)
}

class CardStackLayoutManager(
    private val context: Context,
    private val listener: CardStackListener,
) : RecyclerView.LayoutManager() {
    var topPosition = 0
        private set
    private var visibleCount = 3
    private var directions: List<Direction> = Direction.HORIZONTAL
    private var canScrollVertical = true
    private var canScrollHorizontal = true
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()

    fun setVisibleCount(count: Int) { visibleCount = count }
    fun setDirections(directions: List<Direction>) { this.directions = directions }
    fun setCanScrollVertical(can: Boolean) { canScrollVertical = can }
    fun setCanScrollHorizontal(can: Boolean) { canScrollHorizontal = can }
    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) { swipeAnimationSetting = setting }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    /** The top card and the next ones under it, all filling the view, the top one drawn last. */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val last = minOf(topPosition + visibleCount, state.itemCount) - 1
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // The library scales down the cards under the top one, but here every card is laid out
            // at full size.
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        }
        if (state.itemCount > topPosition) topView()?.let { listener.onCardAppeared(it, topPosition) }
    }

    private fun topView(): View? = if (childCount == 0) null else getChildAt(childCount - 1)

    /**
     * The card leaves at once with no animation, unlike the library, so the setting's duration and
     * interpolator are ignored and only its direction is used.
     */
    internal fun swipe(view: RecyclerView) {
        if (topPosition >= itemCount || !directions.contains(swipeAnimationSetting.direction)) return
        val top = topView()
        listener.onCardSwiped(swipeAnimationSetting.direction)
        topPosition++
        top?.let { listener.onCardDisappeared(it, topPosition - 1) }
        view.requestLayout()
    }

    /**
     * The previous card comes back at once, without the animation the library would run.
     */
    internal fun rewind(view: RecyclerView) {
        if (topPosition == 0) return
        topPosition--
        listener.onCardRewound()
        view.requestLayout()
    }
}

open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {
    fun swipe() { (layoutManager as? CardStackLayoutManager)?.swipe(this) }
    fun rewind() { (layoutManager as? CardStackLayoutManager)?.rewind(this) }
}
