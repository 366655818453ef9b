/*
 * Gson model for a JSON response that pairs a data object with a status object.
 */
package com.garrobex.aidate.data.network.seaart.models.createtask

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to empty instances when their key is missing, but become null if the JSON
 * holds an explicit null.
 */
data class CreateTaskResponse(

    @SerializedName("data")
    var createTaskData: CreateTaskData? = CreateTaskData(),

    @SerializedName("status")
    var createTaskStatus: CreateTaskStatus? = CreateTaskStatus()

)
