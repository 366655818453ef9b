/*
 * Declares AppLovin start-up with a completion callback, a GDPR check and dialog, and an
 * observable initialization state.
 */
package com.garrobex.aidate.domain.repositories

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow

interface AppLovinRepository {
    /**
     * Exposed as MutableStateFlow, so any holder of the repository can also write the state.
     */
    val initialState: MutableStateFlow<AppLovinInitializationState>
    fun initAppLovin(onInitialized: () -> Unit)
    fun isUserNeedToShowGDPR(): Boolean
    fun showGdprDialog(activity: Activity, onSuccessAction: () -> Unit, onAction: () -> Unit)
}

sealed interface AppLovinInitializationState
data object AppLovinInitializing : AppLovinInitializationState
data object AppLovinInitialized : AppLovinInitializationState
