// Stand-in for Firebase Remote Config: there is no server, so a fetch completes at once with
// nothing new and every getter answers from the defaults given through setDefaultsAsync (values
// kept as strings, as the real SDK does; a missing key reads 0, 0.0, false or "").
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val listeners = mutableListOf<ConfigUpdateListener>()
    val info = FirebaseRemoteConfigInfo()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.clear()
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        info.configSettings = settings
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void?> {
        info.lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
        info.fetchTimeMillis = System.currentTimeMillis()
        return Tasks.forResult(null)
    }

    /**
     * Always false here: fetched values never become active, whereas the real SDK answers true
     * when it activates newer fetched values.
     */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    /**
     * Listeners are only kept, and none is ever told of an update or an error, whereas the real
     * SDK opens a realtime update stream for them.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners += listener
        return ConfigUpdateListenerRegistration { listeners -= listener }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(defaults[key])
    fun getString(key: String): String = getValue(key).asString()
    fun getLong(key: String): Long = getValue(key).asLong()
    fun getDouble(key: String): Double = getValue(key).asDouble()
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()
    val all: Map<String, FirebaseRemoteConfigValue> get() = defaults.mapValues { FirebaseRemoteConfigValue(it.value) }

    companion object {
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        const val LAST_FETCH_STATUS_FAILURE = 1
        const val LAST_FETCH_STATUS_THROTTLED = 2
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
    /**
     * A value that does not parse gives 0, 0.0 or false here, whereas the real SDK throws
     * IllegalArgumentException.
     */
    fun asLong(): Long = value?.trim()?.toLongOrNull() ?: 0L
    fun asDouble(): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
    fun asBoolean(): Boolean = value?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
}

class FirebaseRemoteConfigInfo internal constructor() {
    var lastFetchStatus: Int = FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
        internal set
    var fetchTimeMillis: Long = -1L
        internal set
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        internal set
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onConfigUpdate(configUpdate: ConfigUpdate)
    fun onConfigUpdateError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String, val code: Int = 0) : Exception(message)

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
