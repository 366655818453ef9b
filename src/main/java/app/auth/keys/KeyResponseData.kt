/*
 * Gson model of a key response's data object; fields absent from the JSON stay null.
 */
package app.auth.keys

import com.google.gson.annotations.SerializedName

data class KeyResponseData(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Long? = null,
    @SerializedName("token_type")
    var tokenType: String? = null
)
