/*
 * Listens for real-time Remote Config updates, logging the changed keys and activating the fetched
 * values; update errors are only logged with their code.
 */
package app.startup

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigListener(
    val remoteConfig: FirebaseRemoteConfig,
) : ConfigUpdateListener {
    override fun onConfigUpdate(configUpdate: ConfigUpdate) {
        Log.d("REMOTE_CONFIG", "Updated keys: " + configUpdate.updatedKeys)

        // Until activate runs, newly fetched values are held but not returned by reads.
        remoteConfig
            .activate()
    }

    override fun onConfigUpdateError(error: FirebaseRemoteConfigException) {
        Log.w("REMOTE_CONFIG", "Config update error with code: " + error.code, error)
    }
}
