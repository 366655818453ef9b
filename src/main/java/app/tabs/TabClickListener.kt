package app.tabs

import android.view.View

/** Selects tab [index] of [navigator] when its container is tapped. */
class TabClickListener(private val navigator: BottomNavigator, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) = navigator.selectTab(index)
}
