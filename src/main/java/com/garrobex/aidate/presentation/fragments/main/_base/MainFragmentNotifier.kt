package com.garrobex.aidate.presentation.fragments.main._base

import android.view.View
import com.garrobex.aidate.databinding.ToolbarMatchesBinding
import com.garrobex.aidate.presentation.fragments.main.MainFragment

/**
 * The old tab shell's report of the page on screen (ChildFragment.onResume): the main screen's
 * header follows the page's state, hidden for HiddenState.
 */
fun MainFragment.notifyFragmentOnScreen(fragment: ChildFragment) {
    val header = binding?.iconView as? ToolbarMatchesBinding ?: return
    val state = fragment.toolbarState
    header.root.visibility = if (state is MainFragment.ScreenState.VisibleState) View.VISIBLE else View.GONE
    if (state is MainFragment.ScreenState.VisibleState) header.toolbarTitle.setText(state.titleId)
}
