/*
 * Holds a row's view type plus an optional character and optional click callback.
 */
package com.garrobex.aidate.domain.enteties

data class MatchesItem(
    val viewType: Int,
    val matchesCharacter: MatchesCharacter?,
    val onPerfectGirlClick: (() -> Unit)?
)
