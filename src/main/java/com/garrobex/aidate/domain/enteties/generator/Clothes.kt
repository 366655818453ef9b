/*
 * Gson-mapped clothing option holding its name, its prompt text, and premium and custom flags, all
 * read from snake_case JSON keys.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class Clothes(
    @SerializedName("clothes_name")
    val clothesName: String,
    @SerializedName("clothes_prompt")
    val clothesPrompt: String,
    @SerializedName("clothes_is_premium")
    val clothesIsPremium: Boolean,
    @SerializedName("clothes_is_custom")

    val clothesIsCustom: Boolean,
)
