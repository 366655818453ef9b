package app.character.model

import com.google.gson.annotations.SerializedName

// age модель для генератора
data class GirlAge(@SerializedName("girl_age") val girlAge: String
)
