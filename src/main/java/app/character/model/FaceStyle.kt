package app.character.model

import com.google.gson.annotations.SerializedName

// модель face style для генератора
data class FaceStyle(
    @SerializedName("face_style_name") val faceStyleName: String,
    @SerializedName("face_style_prompt") val faceStylePrompt: String
)
