/*
 * Describes one relationship option read from JSON by Gson, with its name, prompt text and flags
 * for premium and custom entries.
 */
package com.garrobex.aidate.domain.enteties.generator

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
