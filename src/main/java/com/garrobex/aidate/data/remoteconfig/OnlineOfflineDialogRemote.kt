/*
 * Gson model with three online timings, which default to 10, 20 and 30, and coin costs for the
 * second and later opens, which default to 10 and 20.
 */
package com.garrobex.aidate.data.remoteconfig

import com.google.gson.annotations.SerializedName

data class OnlineOfflineDialogRemote(
    @SerializedName("first_time_to_online")
    var firstTimeToOnline: Int = 10,
    @SerializedName("second_time_to_online")
    var secondTimeToOnline: Int = 20,
    @SerializedName("next_time_to_online")
    var nextTimeToOnline: Int = 30,

    @SerializedName("second_open_coin_cost")
    var secondOpenCoinCost: Int = 10,
    @SerializedName("next_open_coin_cost")
    var nextOpenCoinCost: Int = 20
)
