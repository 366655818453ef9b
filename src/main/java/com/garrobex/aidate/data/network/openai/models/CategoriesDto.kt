/*
 * Holds per-category boolean flags that Gson fills from a JSON object; @SerializedName maps keys
 * containing slashes and hyphens onto Kotlin property names. A key missing from the JSON leaves
 * its field null rather than false.
 */
package com.garrobex.aidate.data.network.openai.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, the class gets a no-argument constructor. Callers must
 * treat null as different from false.
 */
data class CategoriesDto(
    @SerializedName("sexual") var sexual: Boolean? = null,
    @SerializedName("hate") var hate: Boolean? = null,
    @SerializedName("harassment") var harassment: Boolean? = null,
    @SerializedName("self-harm") var selfHarm: Boolean? = null,
    @SerializedName("sexual/minors") var sexualMinors: Boolean? = null,
    @SerializedName("hate/threatening") var hateThreatening: Boolean? = null,
    @SerializedName("violence/graphic") var violenceGraphic: Boolean? = null,
    @SerializedName("self-harm/intent") var selfHarmIntent: Boolean? = null,
    @SerializedName("self-harm/instructions") var selfHarmInstructions: Boolean? = null,
    @SerializedName("harassment/threatening") var harassmentThreatening: Boolean? = null,
    @SerializedName("violence") var violence: Boolean? = null
)
