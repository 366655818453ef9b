// Stand-in for the Apphud SDK (com.apphud.sdk.Apphud), which no registry here serves. It serves two
// paywalls of fixed products ("main": weekly/monthly/yearly subscriptions; "gems": one-time gem
// packs) and has no store behind it: every purchase and restore fails and nothing is ever active,
// unless a test's own call to setStoreAvailableForTest(true) lets purchases go through.
package com.apphud.sdk

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.domain.ApphudError
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.domain.ApphudPurchaseResult
import com.apphud.sdk.domain.ApphudSubscription
import com.apphud.sdk.managers.RequestManager

object Apphud {
    private var storeAvailable = false
    private val subscriptions = mutableListOf<ApphudSubscription>()
    private val purchases = mutableListOf<ApphudNonRenewingPurchase>()

    /** Only tests call this; with false (the start) the store answers every purchase with an error. */
    fun setStoreAvailableForTest(available: Boolean) {
        storeAvailable = available
        if (!available) { subscriptions.clear(); purchases.clear() }
    }

    /**
     * apiKey is ignored and no server is contacted, while the real Apphud.start registers the app
     * with Apphud using that key.
     */
    fun start(context: Context, apiKey: String) {
        RequestManager.applicationContext = context.applicationContext
    }

    fun hasActiveSubscription(): Boolean = subscriptions.any { it.isActive }

    fun hasPremiumAccess(): Boolean = hasActiveSubscription()

    fun nonRenewingPurchases(): List<ApphudNonRenewingPurchase> = purchases.toList()

    /**
     * Calls back at once with two fixed paywalls; the real SDK calls back once paywalls arrive
     * from Apphud's servers.
     */
    fun paywallsDidLoadCallback(block: (List<ApphudPaywall>, ApphudError?) -> Unit) {
        block(listOf(paywall("main", subs), paywall("gems", gems)), null)
    }

    fun paywallShown(paywall: ApphudPaywall) {}

    fun paywallClosed(paywall: ApphudPaywall) {}

    /**
     * No Play billing screen opens: the product is recorded and answered at once, where the real
     * SDK launches the Google Play purchase flow.
     */
    fun purchase(activity: Activity, apphudProduct: ApphudProduct, block: ((ApphudPurchaseResult) -> Unit)?) {
        if (!storeAvailable) {
            block?.invoke(ApphudPurchaseResult(null, null, ApphudError("Billing is unavailable")))
            return
        }
        val details = apphudProduct.productDetails
        if (details?.subscriptionOfferDetails != null) {
            val subscription = ApphudSubscription(apphudProduct.productId, true)
            subscriptions += subscription
            block?.invoke(ApphudPurchaseResult(subscription, null, null))
        } else {
            val purchase = ApphudNonRenewingPurchase(apphudProduct.productId, System.currentTimeMillis())
            purchases += purchase
            block?.invoke(ApphudPurchaseResult(null, purchase, null))
        }
    }

    fun restorePurchases(
        callback: (List<ApphudSubscription>?, List<ApphudNonRenewingPurchase>?, ApphudError?) -> Unit
    ) {
        if (storeAvailable) callback(subscriptions.toList(), purchases.toList(), null)
        else callback(null, null, ApphudError("Billing is unavailable"))
    }

    private val subs = listOf(
        Triple("weekly10", "P1W", 9_490_000L),
        Triple("monthly40", "P1M", 29_990_000L),
        Triple("yearly80", "P1Y", 99_990_000L),
    )
    private val gems = listOf(
        "gems_60_50_8" to 7_990_000L, "gems_130_100_15" to 14_990_000L,
        "gems_275_200_30" to 29_990_000L, "gems_750_500_75" to 74_990_000L,
        "gems_1500_1000_120" to 119_990_000L, "premium_65_50_8" to 7_990_000L,
        "premium_145_100_15" to 14_990_000L, "premium_305_200_30" to 29_990_000L,
        "premium_825_500_75" to 74_990_000L, "premium_1650_1000_120" to 119_990_000L,
        "sale_60_20_1" to 990_000L, "sale_150_50_2" to 1_990_000L, "sale_300_100_4" to 3_990_000L,
        "sale_600_200_10" to 9_990_000L, "sale_1500_500_20" to 19_990_000L,
    ).map { Triple(it.first, "", it.second) }

    private fun paywall(identifier: String, items: List<Triple<String, String, Long>>): ApphudPaywall {
        val products = items.map { (id, period, micros) ->
            val price = "$" + "%.2f".format(java.util.Locale.US, micros / 1_000_000.0)
            val details = if (period.isEmpty()) ProductDetails(
                id, "inapp", id, null, ProductDetails.OneTimePurchaseOfferDetails(micros, "USD", price)
            ) else ProductDetails(
                id, "subs", id, listOf(ProductDetails.SubscriptionOfferDetails(ProductDetails.PricingPhases(
                    listOf(ProductDetails.PricingPhase(micros, "USD", price, period))
                ))), null
            )
            ApphudProduct(id, id, id, "play_store", null, details, null, identifier, null, identifier)
        }
        return ApphudPaywall(id = identifier, name = identifier, identifier = identifier, products = products)
    }
}
