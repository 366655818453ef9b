/*
 * Repeats the shop entry's coin, price, flag and nullable Apphud fields, adding a name plus dots
 * and background resource ids.
 */
package com.garrobex.aidate.domain.enteties

import com.apphud.sdk.domain.ApphudProduct

data class ShopSaleItem(
    val name: String,
    val dotsRes: Int,
    val background: Int,
    val imageRes: Int,
    val coins: Int,
    val oldCoins: Int,
    val price: String,
    val priceConst: Int,
    val isPremium: Boolean,
    val isShowOldPrice: Boolean,
    val apphudProduct: ApphudProduct?
)
