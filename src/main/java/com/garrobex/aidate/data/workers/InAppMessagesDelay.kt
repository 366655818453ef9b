package com.garrobex.aidate.data.workers

import com.google.gson.annotations.SerializedName

/**
 * Delays used when scheduling the in-app messages.
 */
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
