package app.character.model

import com.google.gson.annotations.SerializedName

// модель этничности для генератора персонажей, тут указаны поля из json файла
data class GeneratorEthnicity(
    @SerializedName("img_link") val imgLink: String,
    @SerializedName("ethnicity_name") val ethnicityName: String,
    @SerializedName("ethnicity_prompt") val ethnicityPrompt: String
)
