/*
 * Pairs a hair style name with its prompt text, both read from JSON by Gson.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class HairStyle(
    @SerializedName("hair_style_name")
    val hairStyleName: String,
    @SerializedName("hair_style_prompt")
    val hairStylePrompt: String
)
