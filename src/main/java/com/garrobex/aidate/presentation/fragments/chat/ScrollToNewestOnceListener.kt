package com.garrobex.aidate.presentation.fragments.chat

import android.view.View

/** Once the list has laid out the messages that came while it was scrolled up, it shows the newest (one time). */
open class ScrollToNewestOnceListener(private val fragment: ChatFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        fragment.binding?.itemList?.scrollToPosition(fragment.adapter.itemCount - 1)
    }
}
