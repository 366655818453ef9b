package app.character.model

import com.google.gson.annotations.SerializedName

// hobbies модель для генератора
data class Hobbies(@SerializedName("hobbies_name") val hobbiesName: String,
                        @SerializedName("hobbies_prompt") val hobbiesPrompt: String
)
