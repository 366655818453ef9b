/*
 * Holds a title and prompt with a checked flag that starts false and can change later.
 */
package com.garrobex.aidate.domain.enteties.generator

data class ItemHobbiesGenerator(
    var isChecked: Boolean = false,
    val title: String,
    val prompt: String

)
