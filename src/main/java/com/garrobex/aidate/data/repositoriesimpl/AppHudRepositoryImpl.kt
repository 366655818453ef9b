/*
 * Every call goes to the Apphud SDK. Callback-style results are turned into a suspend value for
 * paywalls and into MutableStateFlows for purchases and restores. A gem pack purchase also writes
 * to UserRepository and AchievementsRepository. Only after both writes finish is onSuccess posted
 * to the main thread.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.app.Activity
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.Error
import com.garrobex.aidate.domain.repositories.ErrorPurchase
import com.garrobex.aidate.domain.repositories.ExpiredSubscription
import com.garrobex.aidate.domain.repositories.PurchaseStarted
import com.garrobex.aidate.domain.repositories.PurchaseStatus
import com.garrobex.aidate.domain.repositories.RestoreStarted
import com.garrobex.aidate.domain.repositories.RestoreStatus
import com.garrobex.aidate.domain.repositories.Success
import com.garrobex.aidate.domain.repositories.SuccessPurchase
import com.garrobex.aidate.domain.repositories.UserRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The live billing answer: subscription state, paywalls, purchases and restores all come from the
 * Apphud SDK. Coins for a gem pack are added only after the store confirms its purchase.
 */
class AppHudRepositoryImpl(
    private val userRepository: UserRepository,
    private val achievementsRepository: AchievementsRepository,
) : AppHudRepository {

    /**
     * The coroutine suspends until Apphud calls paywallsDidLoadCallback. It resumes with the
     * paywall whose identifier matches, or with null when none matches. The isActive check keeps a
     * cancelled or already resumed continuation from being resumed again, which would throw.
     */
    private suspend fun paywall(identifier: String): ApphudPaywall? =
        suspendCancellableCoroutine { cont ->
            Apphud.paywallsDidLoadCallback { paywalls, _ ->
                if (cont.isActive) cont.resume(paywalls.firstOrNull { it.identifier == identifier })
            }
        }

    override suspend fun getGemsPaywall(): ApphudPaywall? = paywall(GEMS_PAYWALL)

    override suspend fun getSubsPaywall(): ApphudPaywall? = paywall(SUBS_PAYWALL)

    override fun isUserSubscribed(): Boolean = Apphud.hasPremiumAccess()

    override fun makeNonRenewingPurchase(
        activity: Activity,
        product: ApphudProduct,
        priceInCoin: Int,
        onSuccess: () -> Unit,
        onErrorAction: () -> Unit
    ) {
        // Either an error or a null purchase counts as a failure, and in that case no coins are
        // added.
        Apphud.purchase(activity, product) { result ->
            if (result.error != null || result.purchase == null) {
                onErrorAction()
                return@purchase
            }
            // The steps run in this order: coins are added, then the gem-buying achievement is
            // stepped, then onSuccess runs on Main.
            CoroutineScope(Dispatchers.IO).launch {
                userRepository.addCoins(priceInCoin)
                updateAchievement(BUY_GEMS_ACHIEVEMENT)
                launch(Dispatchers.Main) { onSuccess() }
            }
        }
    }

    /**
     * The returned flow holds PurchaseStarted until the SDK answers. After that it holds
     * SuccessPurchase only when there is no error and the resulting subscription is active.
     */
    override fun makePurchase(activity: Activity, appHudProduct: ApphudProduct): MutableStateFlow<PurchaseStatus> {
        val flow = MutableStateFlow<PurchaseStatus>(PurchaseStarted)
        Apphud.purchase(activity, appHudProduct) { result ->
            flow.value = if (result.error == null && result.subscription?.isActive == true) SuccessPurchase
            else ErrorPurchase
        }
        return flow
    }

    override fun restoreNonRenewingPurchases(): List<ApphudNonRenewingPurchase> =
        Apphud.nonRenewingPurchases()

    /**
     * When there is no error but the subscription list is null, empty or has no active
     * subscription, the result is ExpiredSubscription.
     */
    override fun restoreUserPurchases(): MutableStateFlow<RestoreStatus> {
        val flow = MutableStateFlow<RestoreStatus>(RestoreStarted)
        Apphud.restorePurchases { subscriptions, _, error ->
            flow.value = when {
                error != null -> Error
                subscriptions.orEmpty().any { it.isActive } -> Success
                else -> ExpiredSubscription
            }
        }
        return flow
    }

    /** One step of progress on an achievement that is not yet completed. */
    private suspend fun updateAchievement(id: Int) {
        // When no achievement has the given id, nothing changes, and a completed achievement is
        // left as it is.
        val achievement = achievementsRepository.getAllAchievements().firstOrNull { it.id == id } ?: return
        if (achievement.isCompleted) return
        // A goals list with one entry always uses that entry. Otherwise the goal for currentLevel
        // is used, clamped to the list. For example, goals [1, 3, 5] at level 2 with currentResult
        // 2 gives goal 3, and the new result 3 marks the achievement completed.
        val goal = if (achievement.goals.size == 1) achievement.goals.first()
        else achievement.goals[(achievement.currentLevel - 1).coerceIn(achievement.goals.indices)]
        achievementsRepository.updateAchievements(
            achievement.copy(
                currentResult = achievement.currentResult + 1,
                isCompleted = achievement.currentResult + 1 >= goal,
            )
        )
    }

    private companion object {
        const val SUBS_PAYWALL = "main"
        const val GEMS_PAYWALL = "gems"
        const val BUY_GEMS_ACHIEVEMENT = 6
    }
}
