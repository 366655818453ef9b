// Stand-in for the Tenjin attribution SDK (com.tenjin.android), which no registry here serves: only
// the members the app calls; connect() sends nothing.
package com.tenjin.android

import android.content.Context

class TenjinSDK private constructor(private val apiKey: String) {

    fun connect() {}

    companion object {
        @JvmStatic
        fun getInstance(context: Context, apiKey: String): TenjinSDK = TenjinSDK(apiKey)
    }
}
