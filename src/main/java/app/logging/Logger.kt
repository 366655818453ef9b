package app.logging

import android.util.Log

/** Writes a line to the log. */
object Logger {
    fun log(message: String) {
        Log.d("Logger", message)
    }
}
