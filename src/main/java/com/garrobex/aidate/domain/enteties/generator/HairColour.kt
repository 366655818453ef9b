/*
 * Pairs a hair colour name with its prompt text, both read from JSON by Gson.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class HairColour(
    @SerializedName("hair_color_name")
    val hairColorName: String,
    @SerializedName("hair_color_prompt")
    val hairColorPrompt: String
    )
