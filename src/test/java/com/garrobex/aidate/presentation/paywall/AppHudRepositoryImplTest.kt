/*
 * Checks AppHudRepositoryImpl's purchase results against the Apphud SDK. Its store stays closed
 * unless a test calls setStoreAvailableForTest(true). The user and achievement repositories are
 * inline objects: addCoins records amounts in added, and user lookups throw. Products come from
 * the repository's subscription or gem paywall, and the tests check the purchase results, the
 * subscription flag and that no coins were added. The store flag is reset after each test because
 * Apphud is accessed statically.
 */
package com.garrobex.aidate.presentation.paywall

import android.app.Activity
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudProduct
import com.garrobex.aidate.data.repositoriesimpl.AppHudRepositoryImpl
import com.garrobex.aidate.domain.enteties.Achievements
import com.garrobex.aidate.domain.enteties.Coins
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.AchievementsRepository
import com.garrobex.aidate.domain.repositories.Error
import com.garrobex.aidate.domain.repositories.ErrorPurchase
import com.garrobex.aidate.domain.repositories.NotificationsRepository
import com.garrobex.aidate.domain.repositories.SuccessPurchase
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.fragments.paywall.Initial
import com.garrobex.aidate.presentation.fragments.paywall.Loaded
import com.garrobex.aidate.presentation.fragments.paywall.PaywallViewModel
import com.garrobex.aidate.presentation.fragments.paywall.SuccessfulSubscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live billing answer over the Apphud stand-in: unpaid unless the test opens the store. */
@RunWith(RobolectricTestRunner::class)
class AppHudRepositoryImplTest {
    /**
     * Amounts passed to addCoins. Each test that checks it expects it to stay empty.
     */
    private val added = mutableListOf<Int>()
    private val users = object : UserRepository {
        override suspend fun addCoins(coins: Int) { added += coins }
        override suspend fun checkUserBD(): List<User> = emptyList()
        override fun getCoinsFlow() = MutableStateFlow(Coins(0, 0))
        // Both user lookups throw NoSuchElementException, so any path that needs the stored user
        // fails.
        override suspend fun getUser(): User = throw NoSuchElementException()
        override fun getUserWithoutScope(): User = throw NoSuchElementException()
        override suspend fun saveUser(user: User) {}
        override suspend fun updateCoinsCount(user: User) {}
    }
    private val achievements = object : AchievementsRepository {
        override suspend fun getAllAchievements(): List<Achievements> = emptyList()
        override suspend fun updateAchievements(achievements: Achievements) {}
        override suspend fun insertAchievements() {}
    }
    private val repository = AppHudRepositoryImpl(users, achievements)
    /**
     * Built but never started. It serves only as the Activity argument of the purchase calls.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * runBlocking because the paywall getters suspend. main selects the subscription paywall, and
     * anything else selects the gems paywall. The first product is used, and the !! throws if no
     * paywall or no products load.
     */
    private fun product(paywall: String): ApphudProduct = runBlocking {
        (if (paywall == "main") repository.getSubsPaywall() else repository.getGemsPaywall())!!.products!!.first()
    }

    @After
    fun closeStore() = Apphud.setStoreAvailableForTest(false)

    @Test
    fun unpaidByDefault() {
        assertFalse(repository.isUserSubscribed())
        // With the store closed, restoring yields Error and buying yields ErrorPurchase, and the
        // subscription stays off afterwards.
        assertEquals(Error, repository.restoreUserPurchases().value)
        assertEquals(ErrorPurchase, repository.makePurchase(activity, product("main")).value)
        assertFalse(repository.isUserSubscribed())
    }

    @Test
    fun gemPackWithoutPaymentAddsNothing() {
        var failed = false
        // 60 is the coin count passed for the pack. onErrorAction must have run by the time the
        // call returns, and no coins may be added.
        repository.makeNonRenewingPurchase(activity, product("gems"), 60, onSuccess = {}, onErrorAction = { failed = true })
        assertTrue(failed)
        assertTrue(added.isEmpty())
    }

    @Test
    fun purchaseGrantedOnlyWhenTheTestOpensTheStore() {
        // Only an open store makes makePurchase answer SuccessPurchase and turn the subscription
        // on.
        Apphud.setStoreAvailableForTest(true)
        assertEquals(SuccessPurchase, repository.makePurchase(activity, product("main")).value)
        assertTrue(repository.isUserSubscribed())
    }

    @Test
    fun paywallShowsProductsAndPurchaseLeavesPremiumOff() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = PaywallViewModel(repository, users, achievements, object : NotificationsRepository {
            override fun cancelFreeSwipesNotificationWorker() {}
        })
        viewModel.initPaywall()
        val loaded = viewModel.state.value as Loaded
        // The main paywall is expected to hold three products.
        assertEquals(3, loaded.paywall.products!!.size)

        val states = mutableListOf(viewModel.state.value)
        val watch = launch { viewModel.state.collect { states += it } }
        val purchase = launch { viewModel.makePurchase(activity, loaded.paywall.products!!.first()) }
        // Both jobs are cancelled right after launch, by which point the unconfined purchase has
        // run up to its first suspension. No SuccessfulSubscription may have been seen, and the
        // state must end as Initial.
        purchase.cancel(); watch.cancel()
        assertTrue(states.none { it is SuccessfulSubscription })
        assertEquals(Initial, viewModel.state.value)
        assertFalse(repository.isUserSubscribed())
        assertTrue(added.isEmpty())
    }
}
