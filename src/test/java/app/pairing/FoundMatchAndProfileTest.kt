/*
 * Drives the real main activity under Robolectric through three user flows: a right swipe on a
 * character who likes back, which leads through the found-match screen into her chat; the profile
 * screen's fields and its chat button; and removing a liked character from her profile. Each test
 * reads the screen shown from the activity's NavHostFragment, using its nav controller's
 * destination and its primary fragment. Screens load and update asynchronously, so each step waits
 * with idle until the expected state appears and then asserts it. The repository comes from the
 * Koin global context.
 */
package app.pairing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.chat.model.LikeStatus
import app.generator.state.CharacterRepository
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.found_match.FoundMatchFragment
import com.garrobex.aidate.presentation.fragments.found_match.FoundMatchFragmentArgs
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.yuyakaido.android.cardstackview.CardStackView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FoundMatchAndProfileTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets a freshly built and
     * resumed activity that starts at its launch destination.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The cast assumes the layout hosts a NavHostFragment under mainNavHostFragment; otherwise
     * construction throws ClassCastException before any test runs.
     */
    private val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
    private val nav: NavController get() = host.navController

    /**
     * Runs up to 150 rounds of draining the main looper and sleeping 20 ms, returning as soon as
     * until holds. An unmet condition therefore ends silently after about 3 s, which is why every
     * wait is followed by its own assertion. The default condition returns after a single drain.
     */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * The primary navigation fragment is the destination on top of the nav host; !! throws if none
     * has been set yet.
     */
    private fun shown() = host.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun aMatchedLikeOpensTheFoundMatchScreenWhoseButtonOpensTheChat() {
        idle { nav.currentDestination?.id == R.id.mainFragment }
        // The search tab is not a nav destination: it sits in MainFragment's own child container.
        val search = (shown() as MainFragment).childFragmentManager.findFragmentById(R.id.fragment_container) as SearchPairFragment
        val cards = search.requireView().findViewById<CardStackView>(R.id.cardContainer)
        // The cards load asynchronously, so the test waits until the adapter holds at least one
        // item.
        idle { (cards.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Alice", search.viewModel.shown.first().name) // Alice likes back
        // The swipe must count as a like of Alice for the wait below to reach the found-match
        // screen.
        cards.swipe()
        idle { nav.currentDestination?.id == R.id.foundMatchFragment }
        assertEquals(R.id.foundMatchFragment, nav.currentDestination?.id)
        val found = shown() as FoundMatchFragment
        // The matched character reaches the screen through its Safe Args arguments, which are read
        // back here.
        assertEquals("Alice", FoundMatchFragmentArgs.fromBundle(found.requireArguments()).character.name)

        found.requireView().findViewById<View>(R.id.button).performClick()
        idle { nav.currentDestination?.id == R.id.chatFragment }
        assertEquals(R.id.chatFragment, nav.currentDestination?.id)

        // The found-match screen is gone: back from her chat returns to the tabs.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { nav.currentDestination?.id == R.id.mainFragment }
        // The exact back stack shows that only the graph root and the tabs remain, with no
        // found-match entry under the chat.
        assertEquals(listOf(R.id.nav_main, R.id.mainFragment), nav.currentBackStack.value.map { it.destination.id })
        // MainActivity's found-match intent still opens the screen.
        activity.handleIntent(Intent("ACTION_NAVIGATE_TO_FOUND_MATCH").putExtra("character", found.requireArguments().getParcelable<Character>("character")))
        idle { nav.currentDestination?.id == R.id.foundMatchFragment }
        assertEquals(R.id.foundMatchFragment, nav.currentDestination?.id)
    }

    @Test
    fun theProfileShowsItsCharacterAndItsChatButtonOpensTheChat() {
        val repo = GlobalContext.get().get<CharacterRepository>()
        // refreshCharacters fills the table before the lookup; id 2 must exist, or !! fails.
        val bella = runBlocking { repo.refreshCharacters(); repo.getCharacterById(2)!! }
        idle()
        // The profile is opened straight through the nav controller with the character under the
        // key character.
        nav.navigate(R.id.aboutCardFragment, bundleOf("character" to bella))
        idle()
        val profile = shown().requireView()
        // The name field is expected to render with a trailing comma.
        assertEquals("Bella,", profile.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("27", profile.findViewById<TextView>(R.id.age).text.toString())
        assertEquals("Nurse", profile.findViewById<TextView>(R.id.role).text.toString())

        profile.findViewById<View>(R.id.btn_chat).performClick()
        idle()
        assertEquals(R.id.chatFragment, nav.currentDestination?.id)
    }

    @Test
    fun removingTheCharacterOnHerProfileUndoesHerLikeAndClosesIt() {
        val repo = GlobalContext.get().get<CharacterRepository>()
        val alice = runBlocking { repo.refreshCharacters(); repo.getCharacterById(1)!! }
        // Alice starts out liked from the character side, which removal must reset to UNKNOWN.
        assertEquals(LikeStatus.LIKED, alice.likedStateFromCharacter)
        // From the matches tab once the search tab has loaded, so that no catalogue re-sync of the
        // search tab gives her like back.
        idle { nav.currentDestination?.id == R.id.mainFragment }
        val main = shown() as MainFragment
        val search = main.childFragmentManager.findFragmentById(R.id.fragment_container) as SearchPairFragment
        idle { search.viewModel.shown.isNotEmpty() }
        // Opening the matches tab first keeps the search tab from re-syncing the catalogue while
        // the profile is open.
        main.navigation.binding.secondTabContainer.performClick()
        idle()
        nav.navigate(R.id.aboutCardFragment, bundleOf("character" to alice))
        idle()
        shown().requireView().findViewById<View>(R.id.btn_remove_girl).performClick()
        idle()
        // Removal asks for confirmation in a dialog; its actionButton confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton).performClick()
        // The wait covers both the return to the tabs and the cleared like, because the repository
        // update may land after the navigation.
        idle { nav.currentDestination?.id == R.id.mainFragment && runBlocking { repo.getCharacterById(1)!! }.likedStateFromCharacter == LikeStatus.UNKNOWN }
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        assertEquals(LikeStatus.UNKNOWN, runBlocking { repo.getCharacterById(1)!! }.likedStateFromCharacter)
    }
}
