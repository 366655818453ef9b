package app.character.model

import com.google.gson.annotations.SerializedName

// hair color модель для генератора
data class HairColour(
    @SerializedName("hair_color_name") val hairColorName: String,
    @SerializedName("hair_color_prompt") val hairColorPrompt: String
)
