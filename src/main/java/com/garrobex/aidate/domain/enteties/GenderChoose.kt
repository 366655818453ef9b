/*
 * Holds one gender option's title and a mutable flag marking it selected.
 */
package com.garrobex.aidate.domain.enteties

data class GenderChoose(val title: String, val gender: Gender, var selected: Boolean)
