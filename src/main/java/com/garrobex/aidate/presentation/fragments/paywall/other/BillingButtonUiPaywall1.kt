/*
 * Button model from productsToButtonsForPaywall1: a product, its title, price, period text, a
 * per-period alternative line and an optional discount.
 */
package com.garrobex.aidate.presentation.fragments.paywall.other

import com.apphud.sdk.domain.ApphudProduct

data class BillingButtonUiPaywall1(
    val product: ApphudProduct,
    val title: String,
    val price: String,
    val period: String,
    val alternative: String,
    val discount: Int?,
)
