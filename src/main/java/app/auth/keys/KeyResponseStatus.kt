/*
 * Gson model of a key response's status: code, message and request id, all nullable.
 */
package app.auth.keys

import com.google.gson.annotations.SerializedName

data class KeyResponseStatus(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("request_id")
    var requestId: String? = null
)
