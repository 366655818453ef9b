// Stand-in for the Apphud SDK's purchase result and subscription types (com.apphud.sdk), which no
// registry here serves.
package com.apphud.sdk.domain

data class ApphudSubscription(val productId: String, val isActive: Boolean)

data class ApphudPurchaseResult(
    val subscription: ApphudSubscription?,
    val purchase: ApphudNonRenewingPurchase?,
    val error: ApphudError?,
)
