/*
 * Gson-mapped ethnicity option that gives an image link, a display name and the prompt text for
 * that choice.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class GeneratorEthnicity(
    @SerializedName("img_link")
    val imgLink: String,
    @SerializedName("ethnicity_name")
    val ethnicityName: String,
    @SerializedName("ethnicity_prompt")
    val ethnicityPrompt: String
)
