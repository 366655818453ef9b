/*
 * Selectable goal option with a title and a mutable selected flag.
 */
package com.garrobex.aidate.domain.enteties

data class SelectGoal (

    val title: String,
    var selected: Boolean,
)
