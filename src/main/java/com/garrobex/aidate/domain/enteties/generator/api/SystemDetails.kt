/*
 * Gson fills status, queue time and queue position from the matching snake_case JSON keys.
 */
package com.garrobex.aidate.domain.enteties.generator.api

import com.google.gson.annotations.SerializedName

data class SystemDetails(
    @SerializedName("status") val status: String,
    @SerializedName("queue_time") val queueTime: Double,
    @SerializedName("queue_num") val queueNum: Int
)
