/*
 * Pairs a hobby name with its prompt text, both mapped by Gson from JSON keys.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class Hobbies(
    @SerializedName("hobbies_name")
    val hobbiesName: String,
    @SerializedName("hobbies_prompt")
    val hobbiesPrompt: String
    )
