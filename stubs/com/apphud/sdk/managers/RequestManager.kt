// Stand-in for the Apphud SDK's RequestManager (com.apphud.sdk.managers), which no registry here
// serves: it keeps the application context that Apphud.start was given.
package com.apphud.sdk.managers

import android.content.Context

object RequestManager {
    lateinit var applicationContext: Context
}
