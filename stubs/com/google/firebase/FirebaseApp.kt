// Stand-in for Firebase core (com.google.firebase:firebase-common): the default app holds the
// application context; nothing here talks to a Firebase server.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = instance
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}

/** Stand-in for the Firebase entry object that the `Firebase.analytics`-style extensions hang on. */
object Firebase
