/*
 * Builds each entry of the request's messages list; role defaults to user, content to null.
 */
package com.garrobex.aidate.data.network.openai.models

import com.google.gson.annotations.SerializedName

data class ChatMessageDto(
    @SerializedName("role") val role: String = "user",
    @SerializedName("content") val content: String? = null,
)
