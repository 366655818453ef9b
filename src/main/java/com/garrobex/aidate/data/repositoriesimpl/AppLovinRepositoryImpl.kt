/*
 * Wraps the AppLovin SDK singleton to start ad mediation, expose its start-up state and run the
 * consent dialog, with each action gated on RemoteConfigManager.enableAds() returning 1.
 * initAppLovin caches the user's consent geography when the SDK finishes starting.
 * isUserNeedToShowGDPR prefers that cached value, and showGdprDialog reports its outcome through
 * callbacks.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.app.Activity
import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.repositories.AppLovinInitializationState
import com.garrobex.aidate.domain.repositories.AppLovinInitialized
import com.garrobex.aidate.domain.repositories.AppLovinInitializing
import com.garrobex.aidate.domain.repositories.AppLovinRepository
import kotlinx.coroutines.flow.MutableStateFlow

class AppLovinRepositoryImpl(private val context: Context) : AppLovinRepository {
    private val sdk: AppLovinSdk = AppLovinSdk.getInstance(context)
    /**
     * Stays at AppLovinInitializing when ads are disabled, because only the SDK init callback sets
     * AppLovinInitialized.
     */
    override val initialState = MutableStateFlow<AppLovinInitializationState>(
        AppLovinInitializing
    )

    /**
     * Null until the SDK init callback stores the geography.
     */
    private var userGeography: AppLovinSdkConfiguration.ConsentFlowUserGeography? = null

    override fun initAppLovin(onInitialized: () -> Unit) {
        // When ads are disabled, neither the state nor the cached geography changes, and
        // onInitialized is never called.
        if (RemoteConfigManager.enableAds() == 1L) {
            initialState.value = AppLovinInitializing
            sdk.mediationProvider = "max"
            sdk.initializeSdk { configuration ->
                initialState.value = AppLovinInitialized
                userGeography = configuration.consentFlowUserGeography
                onInitialized()
            }
        } else {
            return
        }
    }

    override fun isUserNeedToShowGDPR(): Boolean {
        return if (RemoteConfigManager.enableAds() == 1L) {
            // Before initialization finishes the cache is still null, so the SDK's current
            // configuration is read instead.
            if (userGeography == null)
                sdk.configuration.consentFlowUserGeography == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR
            else
                userGeography == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR
        } else {
            return false
        }
    }

    override fun showGdprDialog(activity: Activity, onSuccessAction: () -> Unit, onAction: () -> Unit) {
        if (RemoteConfigManager.enableAds() == 1L) {
            sdk.cmpService.showCmpForExistingUser(activity) { error ->
                if (error == null) {
                    onSuccessAction()
                } else {
                    Log.d("Applovin_tag", error.toString())
                    AppLovinPrivacySettings.setHasUserConsent(false, context)
                    onAction()
                }
            }
        } else {
            // With ads disabled, no dialog is shown and the caller continues through onAction.
            onAction()
        }
    }
}
