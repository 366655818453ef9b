/*
 * Gson fills the single age string from the JSON key girl_age.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class GirlAge (
    @SerializedName("girl_age")
    val girlAge: String
    )
