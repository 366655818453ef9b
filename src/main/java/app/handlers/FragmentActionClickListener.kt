/*
 * Dispatches clicks from many screens through one listener class, picking the action from an
 * integer type fixed at construction. Each branch casts host to the class that action needs and
 * then navigates, clears toggles, runs a stored callback, dismisses a dialog, swaps a name, swipes
 * a card or starts an activity. The pairing of host and type is a precondition: if they don't
 * match, the cast throws ClassCastException when the view is clicked, not when the listener is
 * built. Any type above 20, or below 0, falls to the last branch, which requires a
 * PhSecretSettingsActivity.
 */
package app.handlers

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.core.os.bundleOf
import app.chat.DislikeAnimateAction
import app.common.ClickCallbackHolder
import app.dialog.DialogHolder
import app.pairing.CharacterAdapter
import app.settings.SettingsItem
import app.ui.binding.FormBinding
import app.ui.binding.SettingsBinding
import app.ui.password.ActionHolder
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorAgeBodyFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorPersonalityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorRelationshipFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorSummaryFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.congrats.CongratulationUserFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.love_most.LoveMostFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.SpicyMessageFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.YourInterestsFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.interests.InterestsFragment
import com.garrobex.aidate.presentation.fragments.start_screen.info.CharacterInfoFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.zipoapps.premium.relaunch.RelaunchActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

/** Click listener whose action is chosen by [type]; [host] is the object the action works on. */
class FragmentActionClickListener(private val host: Any, private val type: Int) : View.OnClickListener {
    /**
     * The clicked view v is used only by type 9, which hands it on; every other branch works on
     * host alone.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (host as SpicyMessageFragment).onOptionSelected(true, true)
            }
            // Writes the chosen gender into the view model's filter before leaving the screen, so
            // the choice is stored before the navigation runs.
            1 -> {
                val fragment = host as YourInterestsFragment
                // copy keeps every other filter field and replaces only gender, so earlier
                // onboarding choices survive.
                fragment.viewModel().filter = fragment.viewModel().filter.copy(gender = fragment.selectedGender)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_yourInterestsFragment_to_selectOrSkipPhotoFragment, null, null)
            }
            // Only clears the toggle and never sets it, so a second click leaves it unchecked.
            2 -> {
                (host as SettingsBinding).enableToggle.isChecked = false
            }
            3 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as InterestsFragment).navigateUp()
            }
            4 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as CharacterInfoFragment).navigate(R.id.action_characterInfoFragment_to_roleplayInfoFragment, null, null)
            }
            5 -> {
                // Runs the holder's primaryCallback; ScreenActionClickListener type 6 runs
                // secondaryCallback on the same holder type.
                val holder = host as ClickCallbackHolder
                holder.primaryCallback.invoke()
            }
            6 -> {
                val holder = host as ActionHolder
                holder.performAction()
            }
            // The action runs before the shared dialog is closed; if DialogHolder has no current
            // dialog, the safe call skips the dismiss.
            7 -> {
                val action = host as DislikeAnimateAction
                action()
                DialogHolder.currentDialog?.dismiss()
            }
            8 -> {
                (host as AlertDialog).dismiss()
            }
            9 -> {
                // Forwards both host and the clicked view to the static b on the host's class;
                // ScreenActionClickListener type 11 calls a on the same class.
                com.applovin.impl.q_2.b(host as com.applovin.impl.q_2, v)
            }
            10 -> {
                val fragment = host as ChatFragment
                // Acts as a toggle for chat settings: if the settings screen is already on top it
                // goes back, otherwise it opens it.
                val current = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).currentBackStackEntry
                // A null back stack entry counts as "not on settings", so the click opens the
                // settings screen.
                if (current != null && current.destination?.id == R.id.chatSettingsFragment) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                } else {
                    // Passes the character under the key "character" in the arguments bundle.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                        R.id.chatSettingsFragment,
                        bundleOf("character" to fragment.viewModel().getCharacter()),
                        null
                    )
                }
            }
            11 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as GeneratorAgeBodyFragment).navigateUp()
            }
            12 -> {
                val fragment = host as GeneratorNameEthnicityFragment
                // binding!! throws if the fragment's view binding has been cleared, so this
                // requires the view to still exist.
                val currentName = (fragment.binding!!.generatorEtNameEthnicity as TextView).text.toString()
                // Pick a random name that differs from the one shown
                var name = GeneratorNameEthnicityFragment.randomName()
                // Redraws until the result differs from the shown text, so each click changes the
                // name; for example, with "Ann" shown, draws of "Ann" then "Bea" set "Bea".
                while (name == currentName) {
                    name = GeneratorNameEthnicityFragment.randomName()
                }
                (fragment.binding!!.generatorEtNameEthnicity as TextView).text = name
            }
            13 -> {
                (host as GeneratorPersonalityFragment).onNextClick()
            }
            14 -> {
                (host as GeneratorRelationshipFragment).onNextClick()
            }
            15 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as GeneratorSummaryFragment).navigateUp()
            }
            16 -> {
                val adapter = host as CharacterAdapter
                // With no card stack attached the click does nothing.
                val swipeHolder = adapter.cardStack
                if (swipeHolder != null) {
                    val swipeView = swipeHolder.cardStackView
                    val layoutManager = swipeView.layoutManager as CardStackLayoutManager
                    val interpolator = AccelerateInterpolator()
                    // Builds a left swipe with the library's normal duration that speeds up as it
                    // goes.
                    val settings = SwipeAnimationSetting(
                        Direction.Left,
                        Duration.Normal.duration,
                        interpolator
                    )
                    // Set before swipe(), which animates with the layout manager's current
                    // setting, so this swipe goes left.
                    layoutManager.setSwipeAnimationSetting(settings)
                    // Hides the loading animation before the card leaves.
                    swipeHolder.controller.hideLoadingAnimation()
                    swipeView.swipe()
                }
            }
            17 -> {
                (host as SettingsItem.SimpleAction).doOnClick.action()
            }
            18 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as CongratulationUserFragment).navigate(R.id.action_congratulationUserFragment_to_rolePlayFragment, null, null)
            }
            19 -> {
                val binding = host as FormBinding
                // Unchecks options 1 and 3 but leaves option 2 alone; with
                // MultiActionClickListener type 13 and ScreenActionClickListener type 20 this
                // keeps one option of three checked.
                binding.option1Toggle.isChecked = false
                binding.option3Toggle.isChecked = false
            }
            20 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(host as LoveMostFragment).navigate(R.id.action_lovemostFragment_to_interestsFragment, null, null)
            }
            else -> {
                PremiumHelper.getInstance()
                val activity = host as PhSecretSettingsActivity
                // Opens RelaunchActivity from the secret settings screen, with the extra "source"
                // set to "PHSecretActivity".
                val intent = Intent(activity, RelaunchActivity::class.java)
                intent.putExtra("source", "PHSecretActivity")
                activity.startActivity(intent)
            }
        }
    }
}
