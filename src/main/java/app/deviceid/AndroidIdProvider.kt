/*
 * Reads the device's Android ID from secure settings, using the content resolver held by the given
 * ContextHolder.
 */
package app.deviceid

import android.content.ContentResolver
import android.provider.Settings
import holder.ContextHolder

class AndroidIdProvider(private val contentSource: ContextHolder) : () -> String {

    override fun invoke(): String {
        // The double-bang operators throw NullPointerException if the resolver or the looked-up ID
        // is null.
        val resolver = contentSource.resolver as ContentResolver?
        return Settings.Secure.getString(
            resolver!!,
            Settings.Secure.ANDROID_ID
        )!!
    }
}
