/*
 * Holds integer settings that Gson fills from snake_case JSON keys: coin prices for the first,
 * second, third and later opens, profile counts for three reward opens, and a minute count.
 */
package com.garrobex.aidate.data.network.firebase.models

import com.google.gson.annotations.SerializedName

data class OutOfDatingRemote(
    @SerializedName("first_open_by_coins_price")
    val firstOpenByCoinsPrice: Int,
    @SerializedName("second_open_by_coins_price")
    val secondOpenByCoinsPrice: Int,
    @SerializedName("third_open_by_coins_price")
    val thirdOpenByCoinsPrice: Int,
    @SerializedName("next_open_by_coins_price")
    val nextOpenByCoinsPrice: Int,
    @SerializedName("first_profile_count_open_from_reward")
    val firstProfileCountOpenFromReward: Int,
    @SerializedName("second_profile_count_open_from_reward")
    val secondProfileCountOpenFromReward: Int,
    @SerializedName("third_profile_count_open_from_reward")
    val thirdProfileCountOpenFromReward: Int,
    @SerializedName("minutest_to_open_more_dating")
    val minutestToOpenMoreDating: Int
)
