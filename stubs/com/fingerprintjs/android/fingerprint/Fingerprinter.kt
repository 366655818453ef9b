// Stand-in for FingerprintJS Android (com.fingerprintjs.android.fingerprint), which no registry here
// serves: the device fingerprint is a hash of the device's Android id and model.
package com.fingerprintjs.android.fingerprint

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

class Fingerprinter internal constructor(private val context: Context) {
    enum class Version { V_1, V_2, V_3, V_4, V_5 }

    fun getFingerprint(version: Version, listener: (String) -> Unit) {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val digest = MessageDigest.getInstance("SHA-256").digest("$id|${Build.MODEL}|$version".toByteArray())
        listener(digest.take(16).joinToString("") { "%02x".format(it) })
    }
}

object FingerprinterFactory {
    @JvmStatic fun create(context: Context): Fingerprinter = Fingerprinter(context.applicationContext)
}
