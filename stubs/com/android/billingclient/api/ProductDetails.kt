// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing), which no
// registry here serves: the store facts of one product, built by the Apphud stand-in.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val name: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {
    class SubscriptionOfferDetails(val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val formattedPrice: String,
        val billingPeriod: String,
    )

    class OneTimePurchaseOfferDetails(
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val formattedPrice: String,
    )
}
