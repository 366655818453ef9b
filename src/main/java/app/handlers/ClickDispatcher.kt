/*
 * Routes one View click to one of twenty-three actions keyed by disc, with target supplying the
 * object each action uses. Every branch casts target without checking, so a disc paired with the
 * wrong target throws ClassCastException on click; only disc 11 tolerates a null target. The
 * actions cover onboarding and generator navigation, clearing an input field, closing dialogs,
 * choosing between generation and a paywall, refilling swipes and recording a positive rate
 * result.
 */
package app.handlers

import com.garrobex.aidate.presentation.utils.showPaywall
import android.view.View
import com.applovin.impl.mediation.debugger.ui.testmode.a_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorAgeBodyFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCongratulationFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorHairFaceFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorSummaryFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.welcome.WelcomeUserFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.BestParametersForPartnerFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.ask_notification.AskNotificationFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.spicy_hot.SpicyHotFragment
import com.vungle.ads.K_2
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.e_2
import app.dialog.ConnectionDialog
import app.dialog.DialogHolder
import com.google.android.material.textfield.TextInputLayout
import app.chat.model.MatchesItem
import androidx.navigation.fragment.findNavController
import app.auth.types.hasPremium
import profile.ProfileBannerHolder
import app.pairing.SearchPairFragment
import android.widget.Toast
import widget.StateButton

// Handles clicks for several screens, chosen by disc.
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val disc: Int
) : View.OnClickListener {

    /**
     * Any disc outside 0–21 falls to the last branch and expects a WelcomeUserFragment.
     */
    override fun onClick(v: View?) {
        when (disc) {
            0 -> (target as BestParametersForPartnerFragment).findNavController()
                .navigate(R.id.action_bestParametersForPartnerFragment_to_paywallFragment,
                    null,
                    null)
            1 -> (target as AskNotificationFragment).findNavController()
                .navigate(R.id.action_askNotificationFragment_to_paywallFragment, null, null)
            2 -> (target as SpicyHotFragment).onButtonClick()
            3 -> (target as StateButton)
                .let { viewHolder ->
                    val item = viewHolder.controller
                    // All fields of the current state are kept except isActive, which becomes
                    // true.
                    item.applyState(item.state.copy(isActive = true))
                }
            4 -> (target as TextInputLayout)
                .let { sheet ->
                    sheet.editText?.let { edit ->
                        edit.text?.clear()
                        // Refreshes the end icon after clearing, so it matches the now-empty
                        // field.
                        sheet.refreshEndIconDrawableState()
                    }
                }
            // Finishes the dialog's host activity, not just the dialog.
            5 -> (target as ConnectionDialog).activity.finish()
            6 -> {
                (target as () -> Unit).invoke()
                // The callback runs before the shared dialog closes; if there is no current
                // dialog, only the callback runs.
                DialogHolder.currentDialog?.dismiss()
            }
            // The target and the clicked view go to static helpers on the target's classes.
            7 -> a_2.c(target as a_2, v)
            8 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            9 -> K_2.c(target as K_2, v)
            10 -> (target as CharacterDetailsFragment).navigateOnStart()
            11 -> (target as (() -> Unit)?)?.invoke()
            // The gallery of this version has no selection mode: its binding has no selection or
            // default panel to swap, so leaving the selection leaves the screen as it is.
            12 -> target as GalleryFragment
            13 -> (target as GeneratorAgeBodyFragment).onButtonClick()
            14 -> (target as GeneratorCongratulationFragment).onButtonClick()
            15 -> (target as GeneratorHairFaceFragment).findNavController()
                .navigate(R.id.action_generatorHairFaceFragment_to_generatorCongratulationFragment,
                    null,
                    null)
            16 -> (target as GeneratorOccupationFragment).findNavController().popBackStack()
            17 -> (target as GeneratorSummaryFragment).let { fragment ->
                // makes sure the view model is created
                fragment.viewModel
                // Premium users start generation right away; everyone else gets the paywall with
                // source "generator_summary".
                if (hasPremium()) {
                    fragment.startGeneration()
                } else {
                    showPaywall(fragment, "generator_summary")
                }
            }
            // A null callback makes the click a no-op.
            18 -> (target as MatchesItem).onPerfectGirlClick?.invoke()
            19 -> (target as SearchPairFragment).let { frag ->
                Toast.makeText(frag.requireContext(), "Need show ad", Toast.LENGTH_SHORT).show()
                // The timer is cancelled and the swipes refilled before load, so the reload runs
                // against the refilled limiter.
                frag.timer?.cancel()
                frag.viewModel.let { vm ->
                    vm.swipeLimiter.refillSwipes()
                    vm.load()
                }
            }
            // Shows the paywall on the banner's host fragment, with source "profile_banner".
            20 -> showPaywall((target as ProfileBannerHolder).hostFragment(), "profile_banner")
            21 -> (target as e_2).let { dlg ->
                val fromRelaunch = dlg.arguments?.getString("arg_rate_source", null) == "relaunch"
                val premiumHelper = PremiumHelper.getInstance()
                premiumHelper.d.g(dlg.requireActivity(), fromRelaunch)
                PremiumHelper.getInstance().preferences.saveRateResult("positive")
                PremiumHelper.getInstance().analytics.logEvent("Rate_us_positive")
                dlg.c = true
                // Runs after the result is saved and the event logged, and avoids an
                // IllegalStateException if state is already saved.
                dlg.dismissAllowingStateLoss()
            }
            else -> (target as WelcomeUserFragment).findNavController()
                .navigate(R.id.action_welcomeUserFragment_to_paywallFragmentBegin, null, null)
        }
    }
}
