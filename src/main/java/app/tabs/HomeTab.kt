/*
 * A fragment that reports the hidden screen state; BottomNavigator adds it for the fourth tab.
 */
package app.tabs

import com.garrobex.aidate.presentation.fragments.main.MainFragment
import screens.BaseListFragment

class HomeTab : BaseListFragment() {
    override fun getScreenState(): MainFragment.ScreenState {
        return MainFragment.ScreenState.HiddenState
    }
}
