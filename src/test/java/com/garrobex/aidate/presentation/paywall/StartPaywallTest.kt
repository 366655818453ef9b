/*
 * Opens StartPaywallFragment as nav_main's graph would, with that graph set on a NavHostController
 * whose fragment navigator only records destinations. openPaywall navigates to the paywall with a
 * from argument and adds a fragment carrying those arguments to the activity. It then attaches the
 * controller to the fragment's view, so the fragment's own navigation moves the controller. Tests
 * read the price text, tap the billing button, and check premium access and the current
 * destination.
 */
package com.garrobex.aidate.presentation.paywall

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.apphud.sdk.Apphud
import com.garrobex.aidate.R
import com.garrobex.aidate.presentation.fragments.paywall.StartPaywallFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The start paywall as nav_main opens it, over the live Apphud repository and its stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartPaywallTest {
    /** Records nav_main's destinations without building their fragments. */
    @Navigator.Name("fragment")
    private class RecordingNavigator : Navigator<NavDestination>() {
        /**
         * Creates plain NavDestinations, so entering one of the graph's fragment destinations
         * builds no fragment.
         */
        override fun createDestination() = NavDestination(this)
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Registered under the name fragment before setGraph, so the graph's fragment destinations
     * resolve to the recording navigator.
     */
    private val nav = NavHostController(activity).apply {
        navigatorProvider.addNavigator(RecordingNavigator())
        setGraph(R.xml.nav_main)
    }

    private fun openPaywall(): StartPaywallFragment {
        nav.navigate(R.id.startPaywallFragment, bundleOf("from" to "profile_banner"))
        // Taking the arguments from the back-stack entry passes on the from value as the
        // controller holds it.
        val fragment = StartPaywallFragment().apply { arguments = nav.currentBackStackEntry!!.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is not inside a NavHostFragment, so this is what lets it find a controller
        // through its view.
        Navigation.setViewNavController(fragment.requireView(), nav)
        settle()
        return fragment
    }

    /**
     * until defaults to false, so a plain settle() runs all 300 rounds with about 3 s of sleeps in
     * total.
     */
    private fun settle(until: () -> Boolean = { false }) {
        for (i in 0 until 300) { ShadowLooper.idleMainLooper(); if (i >= 20 && until()) return; Thread.sleep(10) }
    }

    @After
    fun closeStore() = Apphud.setStoreAvailableForTest(false)

    @Test
    fun showsTheProductAndAPurchaseWithoutPaymentLeavesPremiumOff() {
        val fragment = openPaywall()
        val price = fragment.requireView().findViewById<TextView>(R.id.tvPriceStartPaywall).text.toString()
        // Expected text for the product's yearly price of 99.99.
        assertEquals("Price $99.99/year", price)

        fragment.requireView().findViewById<View>(R.id.btnBillingStartPaywall).performClick()
        settle()
        assertFalse(Apphud.hasPremiumAccess())
        // With the store closed, premium stays off and the controller stays on the paywall.
        assertEquals(R.id.startPaywallFragment, nav.currentDestination?.id)
    }

    @Test
    fun aPurchaseGoesThroughOnlyWhenTheStoreIsOpen() {
        Apphud.setStoreAvailableForTest(true)
        val fragment = openPaywall()
        fragment.requireView().findViewById<View>(R.id.btnBillingStartPaywall).performClick()
        // Waits for the fragment to navigate to mainFragment once the purchase succeeds.
        settle { nav.currentDestination?.id == R.id.mainFragment }
        assertTrue(Apphud.hasPremiumAccess())
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }
}
