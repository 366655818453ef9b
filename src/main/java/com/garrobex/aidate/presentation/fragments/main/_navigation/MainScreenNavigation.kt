/*
 * Drives the main screen's bottom navigation by keeping a list of tab views and a list of page
 * fragments aligned by index. When the remote config generator strategy is 2 or 3, an extra
 * generator tab and placeholder page are inserted at index 3 in both lists. A tap on a tab
 * restyles every tab and then either swaps the matching fragment into the container or hands off
 * to navigateGenerator. Back stack changes report the displayed page to onPageOpened, and
 * showBadge updates a tab's counter.
 */
package com.garrobex.aidate.presentation.fragments.main._navigation

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.BottomNavMenuBinding
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.garrobex.aidate.presentation.fragments.main._base.ChildFragment
import com.garrobex.aidate.presentation.fragments.main.achive.AchieveFragment
import app.matches.MatchesListFragment as MatchesFragment
import app.pairing.SearchPairFragment
import app.settings.SettingsFragment
import com.garrobex.aidate.presentation.fragments.main.shop.ShopFragment

class MainScreenNavigation(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val container: FrameLayout,
    private val bottomBinding: BottomNavMenuBinding,
    private val onPageOpened: (index: Int, page: ChildFragment) -> Unit,
    private val navigateGenerator: () -> Unit
) {

    /**
     * These values index both bottomTabs and fragments. MATCHES and SETTINGS are computed once,
     * when the companion is first loaded, so later remote config changes do not move them.
     */
    companion object {
        const val ACHIEVEMENTS = 0
        const val SHOP = 1
        const val SEARCH_PAIR = 2

        // The generator tab is inserted before matches, shifting it by one
        val MATCHES = if (RemoteConfigManager.showGeneratorStrategy() == 2L || RemoteConfigManager.showGeneratorStrategy() == 3L) {
            4
        } else {
            3
        }

        val SETTINGS = if (RemoteConfigManager.showGeneratorStrategy() == 2L || RemoteConfigManager.showGeneratorStrategy() == 3L) {
            5
        } else {
            4
        }
    }

    /**
     * Holds one tab's views and the two icon resources swapped by setCurrentItem.
     */
    private data class BottomTab(
        val container: View,
        val icon: AppCompatImageView,
        val badge: AppCompatTextView,
        val iconResSelected: Int,
        val iconResUnselected: Int
    )

    /**
     * Must be declared before fragments, because the fragments initializer inserts into this list
     * and would otherwise find it uninitialized.
     */
    private var bottomTabs: MutableList<BottomTab> = getTabList()

    private val fragments = mutableListOf<Fragment>(
        AchieveFragment(),
        ShopFragment(),
        SearchPairFragment(),
        MatchesFragment(),
        SettingsFragment()
    ).apply {
        if (RemoteConfigManager.showGeneratorStrategy() == 2L || RemoteConfigManager.showGeneratorStrategy() == 3L) {
            // The tab and the placeholder page both go in at index 3, so the lists stay aligned.
            // With six entries, matches is at 4 and settings at 5, matching the companion values.
            bottomTabs.add(
                3,
                BottomTab(
                    bottomBinding.itemGeneratorContainer,
                    bottomBinding.itemProfile,
                    bottomBinding.bottomNotificationProfile,
                    R.drawable.ic_generator_selected,
                    R.drawable.ic_generator_unselected
                )
            )
            // setCurrentItem routes the generator tab to navigateGenerator, so it never commits
            // this placeholder; only its hidden toolbar state is defined.
            this.add(3, object : ChildFragment() {
                override val toolbarState: MainFragment.ScreenState get() {
                    return MainFragment.ScreenState.HiddenState
                }
            })

            bottomBinding.itemGeneratorContainer.visibility = View.VISIBLE


        }

    }

    private fun getTabList(): MutableList<BottomTab> {
        val bottomTabs = mutableListOf<BottomTab>(
            BottomTab(
                bottomBinding.itemAchieveContainer,
                bottomBinding.itemAchieve,
                bottomBinding.bottomNotificationAchieve,
                R.drawable.ic_achieve_selected,
                R.drawable.ic_achieve_unselected
            ),

            BottomTab(
                bottomBinding.itemShopContainer,
                bottomBinding.itemShop,
                bottomBinding.bottomNotificationShop,
                R.drawable.ic_shop_selected,
                R.drawable.ic_shop_unselected
            ),

            BottomTab(
                bottomBinding.itemSearchPairContainer,
                bottomBinding.itemSearchPair,
                bottomBinding.bottomNotificationSeirchPair,
                R.drawable.ic_search_pair_selected,
                R.drawable.ic_search_pair_unselected
            ),

            BottomTab(
                bottomBinding.itemMatchesContainer,
                bottomBinding.itemMatches,
                bottomBinding.bottomNotificationMatches,
                R.drawable.ic_matches_selected,
                R.drawable.ic_matches_unselected
            ),

            BottomTab(
                bottomBinding.itemProfileContainer,
                bottomBinding.itemProfile,
                bottomBinding.bottomNotificationProfile,
                R.drawable.ic_profile_selected,
                R.drawable.ic_profile_unselected
            )
        )

        return bottomTabs
    }

    /**
     * Returns -1 when the fragment is not one of the instances held here.
     */
    fun positionOf(fragment: ChildFragment) = fragments.indexOf(fragment)


    init {
        // Each listener captures the tab's index at construction time. The cast throws unless the
        // activity is a MainActivity, and both shop flags are cleared before switching.
        bottomTabs.forEachIndexed { index, bottomTab ->
            bottomTab.container.setOnClickListener {
                (activity as MainActivity).goToShopFromChat = false
                (activity as MainActivity).goToShopFromGallery = false
                setCurrentItem(index)
            }
        }
        fragmentManager.addOnBackStackChangedListener {
            // Nothing is reported when the container is empty. The cast below throws for a
            // non-ChildFragment page, and the reported index is -1 for a fragment not in the list.
            val page = fragmentManager.findFragmentById(container.id) ?: return@addOnBackStackChangedListener
            onPageOpened(fragments.indexOf(page), page as ChildFragment)
        }
    }

    fun setCurrentItem(position: Int) {

        // Styling compares against the raw position, so an out-of-range value leaves every tab
        // styled as unselected.
        bottomTabs.forEachIndexed { index, bottomTabs ->
            bottomTabs.icon.setImageResource(
                if (position == index) bottomTabs.iconResSelected
                else bottomTabs.iconResUnselected
            )

            bottomTabs.badge.setTextColor(
                ContextCompat.getColor(
                    bottomBinding.root.context, if (position == index)
                        R.color.white
                    else
                        R.color.bottom_choose_notif
                )
            )

            bottomTabs.badge.background = ContextCompat.getDrawable(
                bottomBinding.root.context, if (position == index)
                    R.drawable.bg_bottom_choose_notif
                else
                    R.drawable.bg_bottom_not_choose_notif
            )

        }

        if (bottomTabs.isEmpty()){
            bottomTabs = getTabList()
        }

        // An invalid position falls back to SEARCH_PAIR. For example, position 7 with five tabs
        // shows SearchPairFragment while no tab is highlighted.
        val index = if (position in bottomTabs.indices) position else 2

        // The generator tab opens through the callback instead of replacing the container's
        // fragment.
        if (bottomTabs[index].container == bottomBinding.itemGeneratorContainer) {
            navigateGenerator.invoke()
        } else {
            // The same fragment instances are reused on every switch, and the transaction is not
            // added to the back stack.
            fragmentManager.beginTransaction().apply {
                replace(container.id, fragments[index])
            }.commit()
        }


    }

    fun showBadge(position: Int, count: Int) {
        // A count of zero or less hides the badge, although its text is still set. A position
        // outside bottomTabs throws.
        bottomTabs[position].badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        bottomTabs[position].badge.text = "$count"
    }

}
