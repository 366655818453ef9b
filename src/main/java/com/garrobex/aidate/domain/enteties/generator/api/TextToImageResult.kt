/*
 * Wraps a TextToImageResponse, which Gson maps to and from the JSON key "result".
 */
package com.garrobex.aidate.domain.enteties.generator.api

import com.garrobex.aidate.data.network.generator.TextToImageResponse
import com.google.gson.annotations.SerializedName

data class TextToImageResult(
    @SerializedName("result")
    val result: TextToImageResponse
)
