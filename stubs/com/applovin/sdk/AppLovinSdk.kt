// Stand-in for the AppLovin MAX SDK (com.applovin.sdk), which no registry here serves. It serves no
// ads: initialising reports a user outside the GDPR region, and the consent dialog answers with an
// error (no consent given).
package com.applovin.sdk

import android.app.Activity
import android.content.Context

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null
    val configuration = AppLovinSdkConfiguration()
    val cmpService = AppLovinCmpService()

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    fun initializeSdk(listener: SdkInitializationListener) = listener.onSdkInitialized(configuration)

    companion object {
        private val instance = AppLovinSdk()
        @JvmStatic fun getInstance(context: Context): AppLovinSdk = instance
    }
}

class AppLovinSdkConfiguration {
    enum class ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }

    val consentFlowUserGeography = ConsentFlowUserGeography.OTHER
}

class AppLovinCmpError(val message: String) {
    override fun toString() = message
}

class AppLovinCmpService {
    fun interface OnCompletedListener {
        fun onCompleted(error: AppLovinCmpError?)
    }

    fun showCmpForExistingUser(activity: Activity, listener: OnCompletedListener) =
        listener.onCompleted(AppLovinCmpError("No consent platform here"))
}

object AppLovinPrivacySettings {
    private var consent = false
    @JvmStatic fun setHasUserConsent(hasConsent: Boolean, context: Context) { consent = hasConsent }
    @JvmStatic fun hasUserConsent(context: Context): Boolean = consent
}
