/*
 * Drives a subscription paywall screen by exposing billing progress as a StateFlow that the screen
 * observes while it calls the suspend methods below. initPaywall loads the paywall and sets Loaded
 * or FailedToLoad. makePurchase and restorePurchases collect repository event flows and turn each
 * event into a new state. On a successful purchase the class also cancels the free-swipes
 * notification worker, logs an analytics event and grants bonus coins. Helper methods create a
 * default user, pick a rotating paywall image and advance achievement progress.
 */
package com.garrobex.aidate.presentation.fragments.paywall

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.subscriptionPeriod
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.ErrorPurchase
import com.garrobex.aidate.domain.repositories.ExpiredSubscription
import com.garrobex.aidate.domain.repositories.NotificationsRepository
import com.garrobex.aidate.domain.repositories.PurchaseStarted
import com.garrobex.aidate.domain.repositories.RestoreStarted
import com.garrobex.aidate.domain.repositories.Success
import com.garrobex.aidate.domain.repositories.SuccessPurchase
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.fragments.paywall.other.PaywallUtils
import com.garrobex.aidate.utils.FirebaseEvents
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PaywallViewModel(
    private val appHudRepository: AppHudRepository,
    private val userRepository: UserRepository,
    private val achievementsRepository: AchievementsRepository,
    private val notificationsRepository: NotificationsRepository,
) : ViewModel() {
    /**
     * Holds the index picked by the latest getPaywallImageRes call. It stays 0 until that method
     * runs.
     */
    var imageIdBeingShown = 0
        private set
    /**
     * Starts as Initial, and initPaywall resets it to Initial on every call.
     */
    private val _state = MutableStateFlow<BillingState>(Initial)

    val state: StateFlow<BillingState> = _state.asStateFlow()

    private suspend fun logGender() {
        val genderName = userRepository.getUser().interestedGender.name
        // The event name carries the enum name of the user's interested gender, for example
        // "sub_paywall_FEMALE".
        FirebaseEvents.itemEvents("sub_paywall_$genderName")
    }

    fun addUserCoins(coinCount: Int) {
        // The write runs in its own coroutine, so callers such as makePurchase go on without
        // waiting for the coins to be saved.
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.addCoins(coinCount)
        }
    }

    fun createInitialUser() {
        viewModelScope.launch {
            try {
                // The catch branch relies on getUser throwing when no user is stored. If a user
                // already exists, the result is discarded and nothing changes.
                userRepository.getUser()
            } catch (e: Exception) {
                // No stored user yet: save a default one
                val user = User(
                    id = 1,
                    name = "",
                    age = 25,
                    gender = Gender.MALE,
                    interestedGender = Gender.FEMALE,
                    experience = 0,
                    coins = 0,
                    interests = emptyList(),
                    language = Locale.getDefault().getDisplayName(Locale.ENGLISH).substringBefore(" "),
                    prompt = Prompt.PROMPT1,
                )

                userRepository.saveUser(user)
            }
        }
    }

    /**
     * Returns a drawable id and persists the chosen index so each call moves one image forward.
     * Any exception falls back to the first image.
     */
    fun getPaywallImageRes(context: Context): Int {
        return try {
            val images = listOf(
                R.drawable.paywall_img_female_20,
                R.drawable.paywall_img_female_21,
                R.drawable.paywall_img_female_22,
                R.drawable.paywall_img_female_23,
                R.drawable.paywall_img_female_24,
                R.drawable.paywall_img_female_25,
            )
            val sharedPreferences =
                context.getSharedPreferences("paywall_images", Context.MODE_PRIVATE)
            val lastImageIdShown = sharedPreferences.getInt("image_id_shown", -1)
            Log.d("tag_image_id", "lastImageIdShown $lastImageIdShown")
            // First time a random image, afterwards the next one in a cycle
            imageIdBeingShown = when (lastImageIdShown) {
                -1 -> images.indices.random()
                images.lastIndex -> 0
                else -> lastImageIdShown + 1
            }

            Log.d("tag_image_id", "imageIdBeingShown $imageIdBeingShown")

            val imagesSize = images.size
            val imageToShowIndex =
                if (imageIdBeingShown in 0 until imagesSize) imageIdBeingShown else 0
            // The clamped index is saved, not imageIdBeingShown, so the next call always starts
            // from a valid position.
            sharedPreferences.edit().putInt("image_id_shown", imageToShowIndex).apply()
            return images[imageToShowIndex]
        } catch (e: Exception) {
            Log.e("tag_exception", "getPaywallImageRes: $e")
            R.drawable.paywall_img_female_20
        }
    }

    suspend fun initPaywall() {
        _state.value = Initial
        val subsPaywall = appHudRepository.getSubsPaywall()
        // A product without details or subscription period means the paywall is unusable
        val paywallFailedToLoad = subsPaywall?.products?.any { product ->
            (product.productDetails ?: return@any true).subscriptionPeriod() == null
        }

        // The state is either FailedToLoad or Loaded, never left at Initial once this method
        // returns.
        if (subsPaywall == null || paywallFailedToLoad == true) {
            Log.d("tag_subs", "FailedToLoad")
            _state.value = FailedToLoad
        } else {
            Log.d("tag_subs", "Loaded")
            _state.value = Loaded(
                paywall = subsPaywall,
            )
        }
    }

    /**
     * Suspends until the purchase flow completes. With collectLatest, a newer event cancels
     * handling still running for the previous one.
     */
    suspend fun makePurchase(activity: Activity, appHudProduct: ApphudProduct) {
        appHudRepository.makePurchase(
            activity = activity,
            appHudProduct = appHudProduct,
        ).collectLatest { value ->
            when (value) {
                PurchaseStarted -> {}
                ErrorPurchase -> {
                    // A failed purchase falls back to a restore attempt, so the resulting state
                    // comes from restorePurchases, for example Restored or RestoreError.
                    restorePurchases()
                }
                SuccessPurchase -> {
                    notificationsRepository.cancelFreeSwipesNotificationWorker()
                    // Coins are granted and the gender event logged only when checkUserBD returns
                    // a non-empty result. The success state is set either way.
                    if (userRepository.checkUserBD().isNotEmpty()) {
                        logGender()
                        addUserCoins(with(PaywallUtils) { appHudProduct.bonusCoinCount() })
                    }
                    _state.value = SuccessfulSubscription(appHudProduct)
                }
                else -> {}
            }
        }
    }

    /**
     * States are set in the order events arrive. After an expired or failed restore, the state
     * goes back to Initial right after the outcome.
     */
    suspend fun restorePurchases() {
        appHudRepository.restoreUserPurchases().collectLatest { value ->
            when (value) {
                is RestoreStarted -> {}
                is Success -> {
                    _state.value = Restored
                    notificationsRepository.cancelFreeSwipesNotificationWorker()
                }
                is ExpiredSubscription -> {
                    _state.value = NoActiveSubscription
                    _state.value = Initial
                }
                is com.garrobex.aidate.domain.repositories.Error -> {
                    _state.value = RestoreError
                    _state.value = Initial
                }
                else -> {}
            }
        }
    }

    /**
     * Adds one step of progress to the achievement with this id. join keeps the caller suspended
     * until the IO work finishes. An unknown id returns without any change.
     */
    suspend fun updateAchievements(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val achievement = try {
                val run = achievementsRepository.getAllAchievements().first { it.id == id }

                run
            } catch (e: NoSuchElementException) {
                return@launch
            }

            // The goal depends on the level. For goals [5, 10, 20], level 2 uses 10 and level 4
            // uses 20. A single goal is used whatever the level.
            val goal = when {
                achievement.goals.size == 1 -> {
                    achievement.goals.first()
                }
                achievement.currentLevel > achievement.goals.size -> {
                    achievement.goals.last()
                }
                else -> achievement.goals[achievement.currentLevel - 1]
            }.toInt()

            // For example, a result of 9 against a goal of 10 becomes 10 and is marked completed.
            val isCompleted = achievement.currentResult + 1 >= goal
            // Achievements that are already completed are not written again, so their result stops
            // increasing.
            if (achievement.isCompleted.not()) {
                achievementsRepository.updateAchievements(
                    achievement.copy(
                        currentResult = achievement.currentResult + 1,
                        isCompleted = isCompleted,
                    ),
                )
            }
        }.join()
    }

    fun user() = userRepository.getUserWithoutScope()
}
