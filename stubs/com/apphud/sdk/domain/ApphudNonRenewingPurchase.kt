// Stand-in for the Apphud SDK's ApphudNonRenewingPurchase (com.apphud.sdk), which no registry here
// serves: one one-time purchase the store has confirmed.
package com.apphud.sdk.domain

data class ApphudNonRenewingPurchase(val productId: String, val purchasedAt: Long)
