/*
 * Saves a user, changes the coins and reads the user back, all through the Koin-provided
 * repository inside runBlocking.
 */
package com.garrobex.aidate.data.db

import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The user goes through the repository that the app's Koin module hands out, into Room and back. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    @Test
    fun aStoredUserIsReadBackWithItsCoins() = runBlocking {
        val repository = GlobalContext.get().get<UserRepository>()
        repository.saveUser(
            User(1, "Ann", 30, Gender.FEMALE, Gender.MALE, 0, 100, listOf("music"), "English", Prompt.PROMPT2)
        )
        // A negative amount spends coins: the 100 saved minus 40 gives the 60 asserted below, so
        // addCoins adds to the stored balance rather than overwriting it.
        repository.addCoins(-40)

        val user = repository.getUser()
        assertEquals("Ann", user.name)
        assertEquals(listOf("music"), user.interests)
        assertEquals(Prompt.PROMPT2, user.prompt)
        assertEquals(60, user.coins)
    }
}
