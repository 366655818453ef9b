package app.character.model

import com.google.gson.annotations.SerializedName

// occupation модель для генератора, в json файле помечены есть ли подписка или нет для премиум контента и какие есть кастомные поля для ввода вручную при выборе конкретной опции
data class Occupation(@SerializedName("occupation_name") val occupationName: String,
                 @SerializedName("occupation_prompt") val occupationPrompt: String,
                 @SerializedName("occupation_is_premium") val occupationIsPremium: Boolean,
                 @SerializedName("occupation_is_custom") val occupationIsCustom: Boolean
)
