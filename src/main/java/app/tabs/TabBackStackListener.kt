/*
 * When the fragment back stack changes, reports the fragment now in the container and its tab
 * position to BottomNavigator.
 */
package app.tabs

import androidx.fragment.app.FragmentManager
import screens.BaseListFragment

class TabBackStackListener(private val owner: BottomNavigator) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // indexOf returns -1 for a fragment that is not in the list, and the cast throws if that
        // fragment is not a BaseListFragment.
        owner.fragmentManager.findFragmentById(owner.container.id)?.let {
            val index = owner.fragments.indexOf(it)
            owner.onTabSelected.invoke(index, it as BaseListFragment)
        }
    }
}
