/*
 * Gson maps each snake_case JSON key to an occupation's name, prompt text and two flags marking
 * premium and custom entries.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class Occupation(
    @SerializedName("occupation_name")
    val occupationName: String,
    @SerializedName("occupation_prompt")
    val occupationPrompt: String,
    @SerializedName("occupation_is_premium")
    val occupationIsPremium: Boolean,
    @SerializedName("occupation_is_custom")
    val occupationIsCustom: Boolean
 )
