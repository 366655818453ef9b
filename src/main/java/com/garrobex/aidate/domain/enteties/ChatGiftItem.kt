/*
 * Describes a chat gift by image resource, integer price, category and premium flag.
 */
package com.garrobex.aidate.domain.enteties

data class ChatGiftItem(
    val imgRes: Int,
    val priceInt: Int,
    val category: GiftCategories,
    val isPremium: Boolean,
)
