// Stand-in for Firebase Analytics: events are logged to logcat and kept in memory (no server).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    /** The events logged in this process, oldest first. */
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
        Log.d("FirebaseAnalytics", "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.d("FirebaseAnalytics", "user property $name=$value")
    }

    fun setUserId(id: String?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get(): FirebaseAnalytics = instance
    }
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.get()
