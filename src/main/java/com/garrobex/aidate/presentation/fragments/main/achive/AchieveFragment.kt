/*
 * The achievements page of the tab shell: it inflates its layout and reports HiddenState, so the
 * main screen hides its shared header while this page is on screen.
 */
package com.garrobex.aidate.presentation.fragments.main.achive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrobex.aidate.databinding.FragmentAchieveBinding
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.garrobex.aidate.presentation.fragments.main._base.ChildFragment

/** The old tab shell's achievements page (MainScreenNavigation): its layout brings its own header. */
class AchieveFragment : ChildFragment() {
    override val toolbarState: MainFragment.ScreenState get() = MainFragment.ScreenState.HiddenState

    /**
     * The binding is not kept; the fragment only returns its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAchieveBinding.inflate(inflater, container, false).root
}
