package app.auth.keys

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the JSON response to a key request.
 */
data class KeyResponse(
    @SerializedName("data")
    var data: KeyResponseData? = KeyResponseData(),

    @SerializedName("status")
    var status: KeyResponseStatus? = KeyResponseStatus()
) {

    /**
     * Prints the status field under the label keyResponseStatus instead of status.
     */
    override fun toString(): String {
        return "KeyResponse(data=$data, keyResponseStatus=$status)"
    }
}
