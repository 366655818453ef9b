/*
 * Gson model of six swipe minute values: the first to fifth default to 10, 20, 30, 60 and 180, and
 * the else value to 720. Every parameter has a default, so Kotlin adds a no-argument constructor
 * and Gson keeps the defaults for absent keys.
 */
package com.garrobex.aidate.data.remoteconfig

import com.google.gson.annotations.SerializedName

data class SwipeTimeRemote(
    @SerializedName("first_swipe_minutes")
    var firstSwipeMinutes: Int = 10,
    @SerializedName("second_swipe_minutes")
    var secondSwipeMinutes: Int = 20,
    @SerializedName("third_swipe_minutes")
    var thirdSwipeMinutes: Int = 30,
    @SerializedName("fourth_swipe_minutes")
    var fourthSwipeMinutes: Int = 60,
    @SerializedName("fifth_swipe_minutes")
    var fifthSwipeMinutes: Int = 180,
    @SerializedName("else_swipe_minutes")
    var elseSwipeTimeMinutes: Int = 720
)
