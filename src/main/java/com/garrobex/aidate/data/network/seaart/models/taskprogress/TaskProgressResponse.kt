/*
 * Gson model for a task progress reply, mapping the "data" and "status" keys to nested objects
 * that default to empty instances.
 */
package com.garrobex.aidate.data.network.seaart.models.taskprogress

import com.google.gson.annotations.SerializedName

data class TaskProgressResponse(
    @SerializedName("data")
    var taskProgressData: TaskProgressData? = TaskProgressData(),
    @SerializedName("status")
    var taskProgressStatus: TaskProgressStatus? = TaskProgressStatus()
)
