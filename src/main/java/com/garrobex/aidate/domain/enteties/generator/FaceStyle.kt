/*
 * Gson-mapped face-style option that pairs a name with its prompt text.
 */
package com.garrobex.aidate.domain.enteties.generator

import com.google.gson.annotations.SerializedName

data class FaceStyle(
    @SerializedName("face_style_name")
    val faceStyleName: String,
    @SerializedName("face_style_prompt")
    val faceStylePrompt: String
)
