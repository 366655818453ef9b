/*
 * Gson model for a status object with a numeric code, msg text and request_id.
 */
package com.garrobex.aidate.data.network.seaart.models.createtask

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is missing from the JSON.
 */
data class CreateTaskStatus(

    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("msg")
    var msg: String? = null,

    @SerializedName("request_id")
    var requestId: String? = null

)
