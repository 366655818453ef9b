/*
 * Gson maps each choice's message; missing role or content keys stay null.
 */
package com.garrobex.aidate.data.network.openai.models

import com.google.gson.annotations.SerializedName

data class AiMessageDto(
    @SerializedName("role") val role: String? = null,
    @SerializedName("content") val content: String? = null,
)
