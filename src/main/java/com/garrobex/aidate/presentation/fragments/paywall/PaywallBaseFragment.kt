package com.garrobex.aidate.presentation.fragments.paywall

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.garrobex.aidate.utils.FirebaseEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lvsmsmvh.infinitelibrary.infiniteAnim

/**
 * What the subscription paywalls (PaywallFragment2, PaywallFragment5, StartPaywallFragment) share:
 * leaving the screen, error reporting, the title and the pulsing buy button.
 */
abstract class PaywallBaseFragment : Fragment() {
    private val buttonAnim by infiniteAnim()

    /**
     * Leaves the paywall. Opened from the onboarding ("create_user") it goes on to the step that
     * the onboarding takes without a paywall; from anywhere else it returns to the opener.
     */
    fun goBack(from: String) {
        val navController = findNavController()
        val onboarding = navController.graph.findNode(R.id.loadCharactersFragment) != null
        if (from == "create_user" && onboarding) navController.navigate(R.id.loadCharactersFragment)
        else navController.popBackStack()
    }

    /** A paywall opened on its own (after the splash or the onboarding) fails without a toast. */
    fun showErrorPaywall(from: String): Boolean =
        !from.startsWith("after_splash") && from != "create_user"

    fun logToFireError(tag: String) {
        FirebaseEvents.itemEvents(tag)
        FirebaseCrashlytics.getInstance().log(tag)
    }

    /** Reports the failed load and starts the billing SDK again, so the next opening can load. */
    fun reInitializeAppHud(tag: String) {
        logToFireError(tag)
        Apphud.start(requireContext().applicationContext, APPHUD_API_KEY)
    }

    /** Called once a loaded paywall is shown. */
    open fun onShowed(paywall: ApphudPaywall) {}

    /** Called after a paywall that failed to load has been left. */
    open fun onError() {}

    fun titlePaywallText(): String = getString(R.string.paywall_title)

    /** Pulses the buy button; "from" is the screen the paywall was opened from. */
    fun animButton(view: View, fromWheel: String) {
        buttonAnim.doDefaultAnimOn(view)
    }

    companion object {
        /** The Apphud stand-in takes any key. */
        const val APPHUD_API_KEY = "app_aidate"
    }
}
