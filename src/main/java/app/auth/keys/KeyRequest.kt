/*
 * Gson request body with client_id and secret, both defaulted when a caller omits them.
 */
package app.auth.keys

import com.google.gson.annotations.SerializedName

data class KeyRequest(

    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID",

    @SerializedName("secret")
    val secret: String = "YOUR_CLIENT_SECRET"
)
