package app.character.model

import com.google.gson.annotations.SerializedName

// Hair style модель для генератора
data class HairStyle(
    @SerializedName("hair_style_name") val hairStyleName: String,
    @SerializedName("hair_style_prompt") val hairStylePrompt: String
)
