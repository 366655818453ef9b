/*
 * Bundles a second set of no-argument callbacks behind one function object, chosen by the kind
 * fixed at construction. Each invoke casts the target to the type its kind expects and then
 * navigates, updates state, or builds and returns a value such as a view, DAO, wrapper or option
 * list. The kinds that build lists read the fragment's option texts at call time, so repeated
 * calls reflect the current state.
 */
package app.dispatch

import app.adapters.ExpandablePromptAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.room.InvalidationTracker
import chooser.OptionPickerFragment
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB_Impl
import com.garrobex.aidate.presentation.SplashActivity
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.love_most.LoveMostFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.select_goal.SelectGoalFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.ask_notification.AskNotificationFragment
import com.zipoapps.premiumhelper.support.ContactSupportActivity
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import com.zipoapps.premiumhelper.util.InterstitialCapping
import app.matches.MatchesListFragment
import app.chat.model.Audience
import app.chat.model.GoalItem
import app.chat.model.LoveMostItem
import com.zipoapps.premiumhelper.ads.NativeAdFactory
import com.zipoapps.premiumhelper.configuration.ConfigKeys
import wrapper.ValueWrapper
import wrapper.WrappedSource

/**
 * Several no-argument callbacks merged into one class; [kind] selects the body run by [invoke].
 */
class ProviderInvoker(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Any kind outside 0 to 13, negative ones included, falls through to the goal-list branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(target as AskNotificationFragment).navigate(R.id.startVideoFragment, null, null)
            Unit
        }
        1 -> (target as PHSplashActivity).findViewById<ImageView>(2131362787)
        // The value is read when invoke runs, so each call wraps whatever the source holds at that
        // moment.
        2 -> ValueWrapper((target as WrappedSource).value)
        // This reads the general capping key, unlike the on-action capping key used elsewhere.
        3 -> (target as InterstitialCapping).configuration.get(ConfigKeys.PH_INTERSTITIAL_CAPPING_SECONDS).toInt().toLong()
        // Inflating with a null root applies no parent layout params, and the result is cast to
        // ViewGroup.
        4 -> View.inflate((target as NativeAdFactory.Builder).context, R.layout.homs_native_ad_layout, null) as ViewGroup
        5 -> {
            target as SplashActivity
            // isLaunched is set before the ready signal is posted, so code reacting to readyState
            // finds it already true.
            target.isLaunched = true
            target.readyState.postValue(true)
            Unit
        }
        6 -> {
            // Only the cast runs, so a target of another type throws ClassCastException and any
            // other target does nothing.
            target as InvalidationTracker
            Unit
        }
        7 -> (target as AppDB_Impl).userDao()
        8 -> {
            val adapter = target as ExpandablePromptAdapter
            // The selection reverts to the previous position, and every row is rebound because
            // changed rows are not tracked.
            adapter.selectedPosition = adapter.previousPosition
            adapter.notifyDataSetChanged()
            Unit
        }
        // The list is a fixed-size view backed by the array; set writes through to it, while add
        // or remove throw.
        9 -> (target as Array<Any?>).asList()
        10 -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(target as MatchesListFragment).navigate(2131362345, null, null)
            Unit
        }
        11 -> (target as ContactSupportActivity).findViewById<View>(2131362066)
        12 -> {
            val fragment = target as OptionPickerFragment
            // Title of the entry whose position matches the current selection.
            Audience.entries.first { it.pos == fragment.viewModel.selectedPosition }
                .title(fragment.requireContext())
        }
        13 -> {
            val fragment = target as LoveMostFragment
            // The order is options 2, 0 and 1, so option 2 comes first in the list.
            listOf(
                LoveMostItem(fragment.optionText(2)),
                LoveMostItem(fragment.optionText(0)),
                LoveMostItem(fragment.optionText(1))
            )
        }

        else -> {
            val fragment = target as SelectGoalFragment
            // The four goal items follow option indexes 0 to 3 in order.
            listOf(
                GoalItem(fragment.optionText(0)),
                GoalItem(fragment.optionText(1)),
                GoalItem(fragment.optionText(2)),
                GoalItem(fragment.optionText(3))
            )
        }
    }
}
