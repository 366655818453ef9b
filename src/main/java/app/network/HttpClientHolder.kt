package app.network

import android.content.Context
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory

/** Hands out the device fingerprint (FingerprintJS, version 5) that keys the user's backup. */
class HttpClientHolder(private val context: Context) {
    enum class Mode { RESTORE }

    fun fetchFingerprint(mode: Mode, callback: (String) -> Unit) =
        FingerprinterFactory.create(context).getFingerprint(Fingerprinter.Version.V_5, callback)
}
