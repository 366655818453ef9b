/*
 * Fake AppHudRepository that serves paywalls built in memory and simulates purchases with
 * confirmation dialogs instead of a billing flow. Both paywall getters rebuild their paywall on
 * every call from the generate helpers, so product ids are new random strings each time.
 * Confirming a subscription in makePurchase sets the subscribed flag that isUserSubscribed reads.
 * Confirming a one-off purchase credits coins through UserRepository and advances an achievement
 * through AchievementsDao on a background coroutine. Restore calls return an empty list or a
 * failed status at once.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import com.android.billingclient.api.SkuDetails
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.data.db.dao.AchievementsDao
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.Error
import com.garrobex.aidate.domain.repositories.PurchaseStarted
import com.garrobex.aidate.domain.repositories.PurchaseStatus
import com.garrobex.aidate.domain.repositories.RestoreStarted
import com.garrobex.aidate.domain.repositories.RestoreStatus
import com.garrobex.aidate.domain.repositories.SuccessPurchase
import com.garrobex.aidate.domain.repositories.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The only state kept between calls is the subscribed flag, so separate instances can report
 * different subscription status.
 */
class AppHudRepositoryTestImpl @Inject constructor(
    private val application: Application,
    val userRepository: UserRepository,
    private val achievementsDao: AchievementsDao
) : AppHudRepository {
    /**
     * Builds one paywall with fifteen one-time products in three groups of five (gems_, premium_
     * and sale_ ids), each passing its id as both name and productId.
     */
    private fun generateTestGemsPaywalls(): List<ApphudPaywall> {
        // Создаем список продуктов
        val products = listOf(
            generateTestGemsProduct("gems_60_50_8", "gems_60_50_8", "7.99", 7990000L),
            generateTestGemsProduct(
                "gems_130_100_15",
                "gems_130_100_15",
                "14.99",
                14990000L
            ),
            generateTestGemsProduct(
                "gems_275_200_30",
                "gems_275_200_30",
                "29.99",
                29990000L
            ),
            generateTestGemsProduct(
                "gems_750_500_75",
                "gems_750_500_75",
                "74.99",
                74990000L
            ),
            generateTestGemsProduct(
                "gems_1500_1000_120",
                "gems_1500_1000_120",
                "119.99",
                119990000L
            ),


            generateTestGemsProduct(
                "premium_65_50_8",
                "premium_65_50_8",
                "7.99",
                7990000L
            ),
            generateTestGemsProduct(
                "premium_145_100_15",
                "premium_145_100_15",
                "14.99",
                14990000L
            ),
            generateTestGemsProduct(
                "premium_305_200_30",
                "premium_305_200_30",
                "29.99",
                29990000L
            ),
            generateTestGemsProduct(
                "premium_825_500_75",
                "premium_825_500_75",
                "74.99",
                74990000L
            ),
            generateTestGemsProduct(
                "premium_1650_1000_120",
                "premium_1650_1000_120",
                "119.99",
                119990000L
            ),


            generateTestGemsProduct(
                "sale_60_20_1",
                "sale_60_20_1",
                "0.99",
                990000L
            ),
            generateTestGemsProduct(
                "sale_150_50_2",
                "sale_150_50_2",
                "1.99",
                1990000L
            ),
            generateTestGemsProduct(
                "sale_300_100_4",
                "sale_300_100_4",
                "3.99",
                3990000L
            ),
            generateTestGemsProduct(
                "sale_600_200_10",
                "sale_600_200_10",
                "9.99",
                9990000L
            ),
            generateTestGemsProduct(
                "sale_1500_500_20",
                "sale_1500_500_20",
                "19.99",
                19990000L
            )
        )
        // The list always holds exactly one paywall, so getGemsPaywall's firstOrNull never returns
        // null here.
        return listOf(
            ApphudPaywall(
                id = "paywall_2",
                name = "Paywall 2",
                identifier = "2",
                ab_test = true,
                json = null,
                products = products,
                experiment_name = "Exp 2",
                placements = null,
                screen_rendering_config = null,
                screen_rendering_configs = null,
                design_screens = null
            )
        )
    }

    /**
     * Produces a one-time product whose name and productId come from the arguments; a new random
     * id is drawn on every call.
     */
    private fun generateTestGemsProduct(
        name: String,
        productId: String,
        price: String,
        priceAmountMicros: Long
    ): ApphudProduct {
        // Создаем объект SkuDetails
        val skuDetails = SkuDetails(
            """
        {
          "productId": "$productId",
          "type": "INAPP",
          "price": "$$price",
          "price_currency_code": "USD",
          "price_amount_micros": $priceAmountMicros,
          "title": "Product 1",
          "description": "This is an example product description.",
          "subscriptionPeriod": 0,
          "freeTrialPeriod": 0,
          "introductoryPrice": "",
          "introductoryPriceAmountMicros": 0,
          "introductoryPricePeriod": "",
          "introductoryPriceCycles": 0,
          "original_price": "",
          "original_price_micros": 0,
          "iconUrl": "https://example.com/product_icon.png"
        }
    """.trimIndent()
        )

        // Uses the first five characters of a random UUID, so the same productId gets a different
        // id each time the paywall is rebuilt.
        val id = UUID.randomUUID().toString().take(5)
        // The product gets the random id, the given productId and name, and the store string
        // "play_store"; all remaining constructor arguments are null.
        return ApphudProduct(id, productId, name, "play_store", null, null, null, null, null, null)
    }

    /**
     * Builds the subscription paywall from three products whose periods are ISO-8601 durations:
     * P1W, P1M and P1Y, with a P7D trial passed only for the yearly product.
     */
    private fun generateTestPaywalls(): List<ApphudPaywall> {
        // Создаем список продуктов
        val products = listOf(
            generateTestProduct(
                "weekly10",
                "weekly10",
                "9.49",
                439990000L,
                "P1W",
                ""
            ),
            generateTestProduct(
                "monthly40",
                "monthly40",
                "29.99",
                879990000L,
                "P1M",
                ""
            ),
            generateTestProduct(
                "yearly80",
                "yearly80",
                "99.99",
                1749990000L,
                "P1Y",
                "P7D"
            )
        )
        // Only one paywall is returned, so getSubsPaywall's first() cannot throw.
        return listOf(
            ApphudPaywall(
                id = "paywall_1",
                name = "Paywall 1",
                identifier = "1",
                ab_test = true,
                json = null,
                products = products.shuffled().take(3),
                experiment_name = "Exp 1",
                placements = null,
                screen_rendering_config = null,
                screen_rendering_configs = null,
                design_screens = null
            )
        )
    }


    /**
     * Works like generateTestGemsProduct, but also takes a subscription period and a trial period,
     * and it draws a longer id.
     */
    private fun generateTestProduct(
        name: String,
        productId: String,
        price: String,
        priceAmountMicros: Long,
        subscriptionPeriod: String,
        freeTrialPeriod: String
    ): ApphudProduct {
        // Создаем объект SkuDetails
        val skuDetails = SkuDetails(
            """
        {
          "productId": "$productId",
          "type": "SUBS",
          "price": "$price",
          "price_currency_code": "USD",
          "price_amount_micros": $priceAmountMicros,
          "title": "Product 1",
          "description": "This is an example product description.",
          "subscriptionPeriod": "$subscriptionPeriod",
          "freeTrialPeriod": "$freeTrialPeriod",
          "introductoryPrice": "",
          "introductoryPriceAmountMicros": 0,
          "introductoryPricePeriod": "",
          "introductoryPriceCycles": 0,
          "original_price": "",
          "original_price_micros": 0,
          "iconUrl": "https://example.com/product_icon.png"
        }
    """.trimIndent()
        )

        // Uses ten UUID characters rather than five, and a new id is drawn on each call.
        val id = UUID.randomUUID().toString().take(10)
        return ApphudProduct(id, productId, name, "play_store", null, null, null, null, null, null)
    }

    /**
     * Lives only in memory. It starts false on every new instance and is set to true only by a
     * confirmed makePurchase.
     */
    private var subscribed = false

    override suspend fun getGemsPaywall(): ApphudPaywall? {
        // The paywall and its ids are rebuilt fresh on each call, so two calls never return equal
        // product ids.
        return generateTestGemsPaywalls().firstOrNull()
    }

    override suspend fun getSubsPaywall(): ApphudPaywall {
        return generateTestPaywalls().first()
    }

    /**
     * Read without synchronization. It changes only after the user confirms the makePurchase
     * dialog.
     */
    override fun isUserSubscribed(): Boolean = subscribed

    override fun makeNonRenewingPurchase(
        activity: Activity,
        product: ApphudProduct,
        priceInCoin: Int,
        onSuccess: () -> Unit,
        onErrorAction: () -> Unit
    ) {
        // Returns right after showing the dialog. All effects happen later in the button
        // callbacks.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Buy item?")
        // onSuccess runs on the main thread before the coin credit and achievement update start,
        // so the caller may still read the old coin balance.
        builder.setPositiveButton(android.R.string.yes) { dialog, which ->
            onSuccess()
            // The new IO scope is not tied to the activity, so the coin credit and the achievement
            // update keep running after the dialog or screen goes away.
            CoroutineScope(Dispatchers.IO).launch {
                userRepository.addCoins(priceInCoin)
                // Advances the achievement whose id is 6, adding one to its progress.
                updateAchievements(6)
            }
        }
        // Declining only closes the dialog, and neither onSuccess nor onErrorAction is called.
        builder.setNegativeButton(android.R.string.no) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    override fun makePurchase(
        activity: Activity,
        product: ApphudProduct
    ): MutableStateFlow<PurchaseStatus> {
        // The flow starts at PurchaseStarted and is returned to the caller before the user
        // answers.
        val flow = MutableStateFlow<PurchaseStatus>(PurchaseStarted)
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Subscribe?")
        // Confirming sets the flag and publishes SuccessPurchase. Collectors of the returned flow
        // see that as the final state.
        builder.setPositiveButton(android.R.string.yes) { dialog, which ->
            subscribed = true
            flow.value = SuccessPurchase
        }
        // Declining leaves the flow at PurchaseStarted, so a collector waiting for a result gets
        // none.
        builder.setNegativeButton(android.R.string.no) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
        return flow
    }

    override fun restoreNonRenewingPurchases(): List<ApphudNonRenewingPurchase> {
        return emptyList()
    }

    override fun restoreUserPurchases(): MutableStateFlow<RestoreStatus> {
        // The value is replaced before the flow is returned. Because a StateFlow keeps only its
        // latest value, collectors see only Error.
        val flow = MutableStateFlow<RestoreStatus>(RestoreStarted)
        flow.value = Error
        return flow
    }

    /**
     * Increments the progress of one achievement by one and marks it completed once the progress
     * reaches the goal for its current level.
     */
    suspend fun updateAchievements(id: Int) {
        withContext(Dispatchers.IO) {
            // Находим достижение по id
            val achievements = achievementsDao.getAllAchievements()
            // first() throws NoSuchElementException if no stored achievement has this id.
            val achievement = achievements.first { it.id == id }
            // Определяем текущую цель

            val goal = if (achievement.goals.size == 1) {
                // With a single goal, that goal applies whatever currentLevel is.
                achievement.goals.first().toInt()
            } else {
                // Treats currentLevel as 1-based. For example, goals ["3","10"] with currentLevel
                // 2 and currentResult 9 give goal 10, and 9+1 >= 10 marks the achievement
                // completed.
                achievement.goals[achievement.currentLevel - 1].toInt()
            }
            // Проверяем, выполнено ли достижение
            val isCompleted = achievement.currentResult + 1 >= goal

            // An achievement that is already completed is left untouched, so its currentResult
            // stops increasing once the goal is met.
            if (!achievement.isCompleted) {
                // Обновляем достижение
                achievementsDao.updateAchievements(
                    achievement.copy(
                        currentResult = achievement.currentResult + 1,
                        isCompleted = isCompleted
                    )
                )
            }

        }
    }

}
