/*
 * Button model built by most productsToButtonsFor functions; the numeric priceBeforeDiscount is
 * set only by the fourth and sixth variants.
 */
package com.garrobex.aidate.presentation.fragments.paywall.other

import com.apphud.sdk.domain.ApphudProduct

data class BillingButtonUi(
    val product: ApphudProduct,
    val title: String,
    val desc: String,
    val alternativePrice: String?,
    val discount: Int?,
    val priceBeforeDiscount:Double? = null
)
