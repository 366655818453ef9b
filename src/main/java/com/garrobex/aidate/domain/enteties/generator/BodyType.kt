/*
 * Gson-mapped body-type option that pairs a display name with the prompt text for that choice.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class BodyType(
    @SerializedName("body_type_name")
    val bodyTypeName: String,
    @SerializedName("body_type_prompt")
    val bodyTypePrompt: String,
)
