/*
 * Gson models of a task-progress reply: a list of tasks, each with an id, a status, a code and
 * result image URLs. Every field is nullable and stays null when the reply omits it.
 */
package com.garrobex.aidate.data.network.seaart.models.taskprogress

import com.google.gson.annotations.SerializedName

data class TaskProgressData(@SerializedName("tasks") var tasks: List<TaskProgressItem>? = null)

data class TaskProgressItem(
    @SerializedName("task_id") var taskId: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("images") var images: List<TaskProgressImage>? = null
)

data class TaskProgressImage(@SerializedName("url") var url: String? = null)
