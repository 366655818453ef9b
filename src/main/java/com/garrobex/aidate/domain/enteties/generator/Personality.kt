/*
 * Describes one personality option read from JSON by Gson: its name, prompt text, a longer
 * description and a premium flag.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class Personality(
    @SerializedName("personality_name")
    val personalityName: String,
    @SerializedName("personality_prompt")
    val personalityPrompt: String,
    @SerializedName("personality_description")
    val personalityDescription: String,
    @SerializedName("personality_is_premium")
    val personalityIsPremium: Boolean

)
