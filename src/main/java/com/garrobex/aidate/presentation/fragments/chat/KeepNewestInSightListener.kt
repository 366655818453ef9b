package com.garrobex.aidate.presentation.fragments.chat

import android.view.View

/** Keeps the newest message in sight when the list gets shorter (the keyboard opens). */
class KeepNewestInSightListener(private val fragment: ChatFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (bottom < oldBottom) fragment.binding?.itemList?.scrollToPosition(fragment.adapter.itemCount - 1)
    }
}
