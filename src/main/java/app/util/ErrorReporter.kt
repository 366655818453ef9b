package app.util

import android.util.Log

object ErrorReporter {
    /** A misuse worth knowing about, written to logcat. */
    fun report(message: String) {
        Log.e("ErrorReporter", message)
    }
}
