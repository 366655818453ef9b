/*
 * Gson model for the reply's status block, holding a numeric code, a message, a request id and a
 * status string, all nullable.
 */
package com.garrobex.aidate.data.network.seaart.models.taskprogress

import com.google.gson.annotations.SerializedName

data class TaskProgressStatus(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("request_id")
    var requestId: String? = null,
    @SerializedName("status")
    var status: String? = null
)
