/*
 * Gson model for the response status, holding a nullable code, message and request id.
 */
package app.task

import com.google.gson.annotations.SerializedName

data class CreateTaskStatus(

    @SerializedName("code") var code: Int? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("request_id") var requestId: String? = null

)
