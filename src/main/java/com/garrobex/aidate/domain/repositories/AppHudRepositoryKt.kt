/*
 * Declares a top-level constant naming the spicy placement identifier.
 */
package com.garrobex.aidate.domain.repositories

const val PLACEMENT_SPICY = "spicy"
