/*
 * Describes a chat photo button by label resource, category string, price and premium flag.
 */
package com.garrobex.aidate.domain.enteties

data class ChatPhotoButtonItem(
    val btnNameRes: Int,
    val category: String,
    val price: Int,
    val isPremium: Boolean,
)
