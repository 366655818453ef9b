/*
 * Holds one relationship option that Gson deserializes from snake_case JSON keys, with flags
 * marking the option as premium or custom.
 */
package app.character.model

import com.google.gson.annotations.SerializedName

data class RelationshipGenerator(
    @SerializedName("relationship_name")
    val relationshipName: String,
    @SerializedName("relationship_prompt")
    val relationshipPrompt: String,
    @SerializedName("relationship_is_premium")
    val relationshipIsPremium: Boolean,
    @SerializedName("relationship_is_custom")
    val relationshipIsCustom: Boolean
)
