// Stand-in for the Apphud SDK's ProductDetails helpers (com.apphud.sdk.managers), which no
// registry here serves: the ISO period and the currency of a product's base price.
package com.apphud.sdk.managers

import com.android.billingclient.api.ProductDetails

fun ProductDetails.subscriptionPeriod(): String? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod

fun ProductDetails.priceCurrencyCode(): String? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode
        ?: oneTimePurchaseOfferDetails?.priceCurrencyCode
