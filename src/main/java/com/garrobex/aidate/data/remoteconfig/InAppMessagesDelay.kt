/*
 * Gson model of four integer delays that default to 15, 30, 60 and 90, each keyed by its own
 * property name.
 */
package com.garrobex.aidate.data.remoteconfig

import com.google.gson.annotations.SerializedName

data class InAppMessagesDelay(
    @SerializedName("startDelay")
    var startDelay: Int = 15,
    @SerializedName("secondMessage")
    var secondMessage: Int = 30,
    @SerializedName("thirdMessage")
    var thirdMessage: Int = 60,
    @SerializedName("finalDelay")
    var finalDelay: Int = 90
)
