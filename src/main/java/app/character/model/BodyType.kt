package app.character.model

import com.google.gson.annotations.SerializedName

// модель body type для генератора
data class BodyType(
    @SerializedName("body_type_name") val bodyTypeName: String,
    @SerializedName("body_type_prompt") val bodyTypePrompt: String
)
