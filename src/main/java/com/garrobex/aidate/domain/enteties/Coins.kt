/*
 * Pairs two coin counts, old and new, in one immutable value.
 */
package com.garrobex.aidate.domain.enteties

data class Coins(
    val old: Int,
    val new: Int,
)
