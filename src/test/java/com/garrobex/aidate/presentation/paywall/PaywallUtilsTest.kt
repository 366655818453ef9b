/*
 * Feeds the products of the Apphud paywall named main into PaywallUtils and checks the buttons and
 * bonus coins it derives. subs relies on paywallsDidLoadCallback running before it returns;
 * otherwise products stays null and the !! throws.
 */
package com.garrobex.aidate.presentation.paywall

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils.bonusCoinCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall builders over the billing stand-in's "main" paywall. */
@RunWith(RobolectricTestRunner::class)
class PaywallUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun subs(): List<ApphudProduct> {
        var products: List<ApphudProduct>? = null
        Apphud.paywallsDidLoadCallback { paywalls, _ -> products = paywalls.first { it.identifier == "main" }.products }
        return products!!
    }

    @Test
    fun paywall2PicksYearAsDiscountedAgainstMonthAndBonusFollowsPeriod() {
        val buttons = PaywallUtils.productsToButtonsForPaywall2(subs(), context)
        val year = buttons.first { it.product.productId == "yearly80" }
        // 99.99 a year is 99.99 * 1 / 52 per week; the dearest of the rest is the weekly 9.49: 79% rounds to 80.
        assertEquals(80, year.discount)
        // Only the year button carries a discount, so the other button's discount must be null.
        assertNull(buttons.first { it != year }.discount)
        // The yearly product's bonus must equal RemoteConfigManager.yearlyBonus truncated to an
        // Int.
        assertEquals(RemoteConfigManager.yearlyBonus.toInt(), year.product.bonusCoinCount())
    }

    @Test
    fun withoutStoreDetailsFixedPricesAndProductNamesDecide() {
        // Clearing productDetails removes the store's prices, so fixed prices and product names
        // decide. The expected buttons are weekly10 then yearly80, and a name containing month
        // gives monthlyBonus.
        val bare = subs().map { it.copy(productDetails = null) }
        val buttons = PaywallUtils.productsToButtonsForPaywall2(bare, context)
        assertEquals(listOf("weekly10", "yearly80"), buttons.map { it.product.productId })
        assertEquals(RemoteConfigManager.monthlyBonus.toInt(), bare.first { it.name!!.contains("month") }.bonusCoinCount())
        // Building buttons must not grant premium.
        assertFalse(Apphud.hasPremiumAccess())
    }
}
