/*
 * Wraps one choice's message; a missing message key leaves an empty AiMessageDto.
 */
package com.garrobex.aidate.data.network.openai.models

import com.google.gson.annotations.SerializedName

data class ChoicesDto(
    @SerializedName("message") val message: AiMessageDto? = AiMessageDto(),
)
