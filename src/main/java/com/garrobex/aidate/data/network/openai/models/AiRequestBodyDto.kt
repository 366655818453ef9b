package com.garrobex.aidate.data.network.openai.models

import com.google.gson.annotations.SerializedName

/**
 * The list serializes as "messages"; maxTokens of 120 caps each reply's
 * length.
 */
data class AiRequestBodyDto(
    @SerializedName("model") val model: String = "gpt-4o-mini",
    @SerializedName("messages") val messages: List<ChatMessageDto>,
    @SerializedName("temperature") val temperature: Double = 1.0,
    @SerializedName("max_tokens") val maxTokens : Int = 120,
    @SerializedName("frequency_penalty") val frequencyPenalty: Double = 0.5,
    @SerializedName("presence_penalty") val presencePenalty: Double = 1.0,
)
