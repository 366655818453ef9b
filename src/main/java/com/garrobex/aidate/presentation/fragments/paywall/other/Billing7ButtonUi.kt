/*
 * Button model from productsToButtonsForPaywall7: a product, preformatted price strings and an
 * optional discount percentage.
 */
package com.garrobex.aidate.presentation.fragments.paywall.other

import com.apphud.sdk.domain.ApphudProduct

data class Billing7ButtonUi(
    val product: ApphudProduct,
    val title: String,
    val price: String,
    val alternativePrice: String?,
    val discount: Int?,
    val priceBeforeDiscount:String? = null
)
