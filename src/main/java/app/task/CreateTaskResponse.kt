/*
 * Gson response wrapper that pairs task data with a status. Both default to empty non-null
 * instances.
 */
package app.task

import com.google.gson.annotations.SerializedName

data class CreateTaskResponse(

    @SerializedName("data") var createTaskData: CreateTaskData? = CreateTaskData(),
    @SerializedName("status") var createTaskStatus: CreateTaskStatus? = CreateTaskStatus()

)
