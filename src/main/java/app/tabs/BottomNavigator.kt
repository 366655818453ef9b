/*
 * Drives a bottom tab bar. It keeps a list of tab views and a list of fragments with matching
 * indexes. A click on a tab selects it: selection restyles every tab and swaps the fragment shown
 * in the container. A back-stack listener reports the shown fragment back through onTabSelected.
 */
package app.tabs

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import app.matches.MatchesListFragment
import app.pairing.SearchPairFragment
import app.settings.SettingsFragment
import app.ui.binding.BottomNavBinding
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import screens.BaseListFragment

class BottomNavigator(
    owner: FragmentActivity,
    val fragmentManager: FragmentManager,
    val container: FrameLayout,
    val binding: BottomNavBinding,
    val onTabSelected: (Int, BaseListFragment) -> Unit,
    val onReselect: () -> Any?
) {
    /**
     * Built during property initialisation from binding, which the constructor has already set.
     */
    private var tabs = createTabs()

    /**
     * Index i here must match tabs[i]; selectTab and TabBackStackListener both depend on that
     * pairing.
     */
    val fragments = arrayListOf<BaseListFragment>(SearchPairFragment(), MatchesListFragment(), SettingsFragment())

    init {
        // Remote-config variants 2 and 3 insert a fourth tab and a HomeTab at index 3, keeping
        // both lists aligned.
        if (RemoteConfigManager.getTabVariant() == 2L || RemoteConfigManager.getTabVariant() == 3L) {
            tabs.add(
                3,
                BottomTab(
                    binding.fourthTabContainer,
                    binding.fourthTabIcon,
                    binding.fourthTabBadge,
                    2131231262,
                    2131231263
                )
            )
            fragments.add(3, HomeTab())
            binding.fourthTabContainer.visibility = View.VISIBLE
        }


        // Each listener is given its tab's index, which is fixed once the lists are complete.
        tabs.forEachIndexed { index, tab ->
            tab.container.setOnClickListener(TabClickListener(this, index))
        }

        fragmentManager.addOnBackStackChangedListener(TabBackStackListener(this))
    }

    private fun createTabs() = arrayListOf(
        BottomTab(
            binding.firstTabContainer,
            binding.firstTabIcon,
            binding.firstTabBadge,
            2131231323,
            2131231324
        ),
        BottomTab(
            binding.secondTabContainer,
            binding.secondTabIcon,
            binding.secondTabBadge,
            2131231284,
            2131231285
        ),
        BottomTab(
            binding.thirdTabContainer,
            binding.thirdTabIcon,
            binding.thirdTabBadge,
            2131231314,
            2131231315
        )
    )

    /**
     * Restyles every tab first: the tab whose position equals index gets the selected icon, text
     * colour and badge background, and the others get the unselected ones.
     */
    fun selectTab(index: Int) {
        var updatedIndex = index
        tabs.forEachIndexed { i, tab ->
            tab.icon.setImageResource(if (updatedIndex == i) tab.iconResSelected else tab.iconResUnselected)
            val color = ContextCompat.getColor(binding.root.context, if (updatedIndex == i) 2131100716 else 2131099732)
            tab.badge.setTextColor(color)
            tab.badge.background = ContextCompat.getDrawable(binding.root.context, if (updatedIndex == i) 2131230935 else 2131230937)
        }

        if (tabs.isEmpty())
            tabs = createTabs()

        // Any out-of-range index falls back to the first tab; 5 with three tabs becomes 0.
        if (updatedIndex < 0 || updatedIndex >= tabs.size)
            updatedIndex = 0

        // The fourth tab never replaces the fragment; it only calls onReselect.
        if (tabs[updatedIndex].container == binding.fourthTabContainer) {
            onReselect.invoke()
        } else {
            fragmentManager.beginTransaction().apply {
                replace(container.id, fragments[updatedIndex], null)
                commit()
            }
        }
    }

    /**
     * One tab's click area, icon and badge, with its icons for the selected and unselected states.
     */
    data class BottomTab(
        val container: View,
        val icon: AppCompatImageView,
        val badge: AppCompatTextView,
        val iconResSelected: Int,
        val iconResUnselected: Int,
    )
}
