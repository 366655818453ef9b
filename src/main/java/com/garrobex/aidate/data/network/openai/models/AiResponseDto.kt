/*
 * Gson fills choices from the response JSON; without that key the list stays empty.
 */
package com.garrobex.aidate.data.network.openai.models

import com.google.gson.annotations.SerializedName

class AiResponseDto {
    @SerializedName("choices")
    val choices: java.util.ArrayList<ChoicesDto> = java.util.ArrayList()
}
