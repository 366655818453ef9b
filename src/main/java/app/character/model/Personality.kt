/*
 * Holds one personality option as Gson reads it from JSON; each @SerializedName maps a snake_case
 * key onto its camelCase property.
 */
package app.character.model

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
