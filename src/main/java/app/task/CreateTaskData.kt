/*
 * Gson model for a created task's data, carrying only its nullable id.
 */
package app.task

import com.google.gson.annotations.SerializedName

data class CreateTaskData(

    @SerializedName("id") var id: String? = null

)
