// Stand-in for the Apphud SDK's ApphudProduct (com.apphud.sdk), which no registry here serves.
package com.apphud.sdk.domain

import com.android.billingclient.api.ProductDetails

data class ApphudProduct(
    var id: String?,
    var productId: String,
    var name: String?,
    var store: String,
    var basePlanId: String?,
    var productDetails: ProductDetails?,
    var placementIdentifier: String?,
    var paywallIdentifier: String?,
    var placementId: String?,
    var paywallId: String?,
)
