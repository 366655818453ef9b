/*
 * Gson request body carrying the ids of the tasks whose progress is queried.
 */
package app.progress

import com.google.gson.annotations.SerializedName

data class ProgressBody(@SerializedName("task_ids") val taskId: ArrayList<String>)
