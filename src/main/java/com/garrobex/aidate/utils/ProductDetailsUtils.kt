package com.garrobex.aidate.utils

import com.android.billingclient.api.ProductDetails

/**
 * The store's formatted price: the base phase of a subscription, or a one-time product's price.
 */
fun ProductDetails.price(): String =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        ?: oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
