// Stand-in for Firebase Remote Config's internal realtime-update pieces, under the names the
// decompiled code calls: the fetch handler (c_2), the metadata client (d_2), the config cache
// (ConfigCacheClient) and the realtime client (e_2), whose e(delay) would open the update stream.
// The stand-in has no server to stream from, so the client holds its listeners and starts nothing.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import java.util.concurrent.ScheduledExecutorService

class c_2

class d_2

class ConfigCacheClient

class e_2(
    val app: FirebaseApp?,
    val installations: FirebaseInstallationsApi?,
    val fetchHandler: c_2?,
    val cache: ConfigCacheClient?,
    val context: Context?,
    val listeners: LinkedHashSet<*>,
    val metadata: d_2?,
    val executor: ScheduledExecutorService?,
) {
    fun e(delayMillis: Long) = Unit
}
