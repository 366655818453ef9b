/*
 * Bundles one shop entry's image, coin counts, prices and display flags with an optional Apphud
 * product.
 */
package com.garrobex.aidate.domain.enteties

import com.apphud.sdk.domain.ApphudProduct

data class ShopItem(
    val imageRes: Int,
    val coins: Int,
    val oldCoins: Int,
    val price: String,
    val priceConst: Int,
    val isPremium: Boolean,
    val isShowOldPrice: Boolean,
    val apphudProduct: ApphudProduct?,
)
