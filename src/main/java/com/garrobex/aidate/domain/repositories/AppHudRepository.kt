/*
 * Declares purchases built on Apphud SDK types: nullable gem and subscription paywalls, a plain
 * subscription check, and two purchase calls, one reporting through callbacks and one through a
 * Flow of PurchaseStatus. Restores also come in two forms, one returning a list and one a Flow of
 * RestoreStatus.
 */
package com.garrobex.aidate.domain.repositories

import android.app.Activity
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import kotlinx.coroutines.flow.Flow

interface AppHudRepository {
    suspend fun getGemsPaywall(): ApphudPaywall?
    suspend fun getSubsPaywall(): ApphudPaywall?
    fun isUserSubscribed(): Boolean
    fun makeNonRenewingPurchase(
        activity: Activity,
        product: ApphudProduct,
        priceInCoin: Int,
        onSuccess: () -> Unit,
        onErrorAction: () -> Unit
    )
    fun makePurchase(activity: Activity, appHudProduct: ApphudProduct): Flow<PurchaseStatus>
    fun restoreNonRenewingPurchases(): List<ApphudNonRenewingPurchase>
    fun restoreUserPurchases(): Flow<RestoreStatus>
}

sealed interface PurchaseStatus
data object PurchaseStarted : PurchaseStatus
data object ErrorPurchase : PurchaseStatus
data object SuccessPurchase : PurchaseStatus

sealed interface RestoreStatus
data object RestoreStarted : RestoreStatus
data object Success : RestoreStatus
data object ExpiredSubscription : RestoreStatus
/**
 * Outside this package a bare Error means kotlin.Error, so this object must be imported or
 * qualified there.
 */
data object Error : RestoreStatus
