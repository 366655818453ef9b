/*
 * Gson reply to a progress query: the task progress data and its status, each left null when the
 * reply lacks its key.
 */
package app.progress

import com.garrobex.aidate.data.network.seaart.models.taskprogress.TaskProgressData
import com.garrobex.aidate.data.network.seaart.models.taskprogress.TaskProgressStatus
import com.google.gson.annotations.SerializedName

data class ProgressResponse(
    @SerializedName("data") var payload: TaskProgressData? = null,
    @SerializedName("status") var status: TaskProgressStatus? = null
)
