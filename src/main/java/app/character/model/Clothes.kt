package app.character.model

import com.google.gson.annotations.SerializedName

// модель Clothes для генератора, в json файле помечены есть ли подписка или нет для премиум контента и какие есть кастомные поля для ввода вручную при выборе конкретной опции
data class Clothes(
    @SerializedName("clothes_name") val clothesName: String,
    @SerializedName("clothes_prompt") val clothesPrompt: String,
    @SerializedName("clothes_is_premium") val clothesIsPremium: Boolean,
    @SerializedName("clothes_is_custom") val clothesIsCustom: Boolean
)
