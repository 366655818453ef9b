/*
 * Hosts MainFragment in a plain activity and checks its bottom navigation and the search tab's
 * card flows. The tab bar is reached through the fragment's navigation binding, and the tab shown
 * is whatever fragment sits in its child container. The TAB_VARIANT and SHOW_SWIPE_ANIMATION
 * remote defaults, set before a fresh showMain, decide the tab count and the swipe hint. Cards are
 * driven either by swiping or by tapping buttons on the top card through tapOnTopCard, and results
 * are checked against the Koin database and the view model's limiter.
 */
package app.tabs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.chat.model.LikeStatus
import app.matches.MatchesListFragment
import app.pairing.SearchPairFragment
import app.settings.SettingsFragment
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val db = GlobalContext.get().get<AppDB>()

    /**
     * Runs up to 100 rounds of draining the looper and sleeping 20 ms, about 2 s, returning as
     * soon as until holds.
     */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Each call builds a new activity and a new MainFragment. commitNow attaches the fragment
     * synchronously, and the single idle then runs its posted startup work.
     */
    private fun showMain(): MainFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return MainFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            idle()
        }
    }

    /**
     * The tab currently selected is the fragment in the child fragment_container.
     */
    private fun MainFragment.shown() = childFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun searchTabFirstThenMatchesAndSettingsAndTheGeneratorTabByVariant() {
        val main = showMain()
        val bar = main.navigation.binding
        assertTrue(main.shown() is SearchPairFragment)
        // With the default variant there are three tab fragments.
        assertEquals(3, main.navigation.fragments.size)
        // Each icon sits in its own tab's container; the generator tab is hidden for variant 1.
        assertEquals(bar.firstTabContainer, bar.firstTabIcon.parent)
        assertEquals(bar.secondTabContainer, bar.secondTabIcon.parent)
        assertEquals(bar.thirdTabContainer, bar.thirdTabIcon.parent)
        assertEquals(View.GONE, bar.fourthTabContainer.visibility)
        // The visible children of bottomNav, in order, are exactly the first three tab containers.
        assertEquals(listOf(bar.firstTabContainer, bar.secondTabContainer, bar.thirdTabContainer),
            (0 until bar.bottomNav.childCount).map { bar.bottomNav.getChildAt(it) }.filter { it.visibility == View.VISIBLE })
        // Returns the resource id that the second tab's icon drawable was created from, compared
        // below against fixed ids after each tab change.
        fun selectedIcon() = shadowOf(bar.secondTabIcon.drawable).createdFromResId
        bar.secondTabContainer.performClick(); idle()
        assertTrue(main.shown() is MatchesListFragment)
        assertEquals(2131231284, selectedIcon())
        bar.thirdTabContainer.performClick(); idle()
        assertTrue(main.shown() is SettingsFragment)
        assertEquals(2131231285, selectedIcon())

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("TAB_VARIANT" to 2L))
        // A new MainFragment reads the changed variant and builds four tab fragments.
        val withGenerator = showMain().navigation
        assertEquals(4, withGenerator.fragments.size)
        // The generator tab styles its own icon; the settings icon keeps its unselected drawable.
        assertEquals(2131231263, shadowOf(withGenerator.binding.fourthTabIcon.drawable).createdFromResId)
        assertEquals(2131231315, shadowOf(withGenerator.binding.thirdTabIcon.drawable).createdFromResId)
    }

    @Test
    fun swipingACardRightLikesItsCharacter() {
        val main = showMain()
        val search = main.shown() as SearchPairFragment
        val cards = search.requireView().findViewById<CardStackView>(R.id.cardContainer)
        idle { (cards.adapter?.itemCount ?: 0) > 0 }
        // The name is captured before the swipe because the shown list changes afterwards.
        val name = (search.viewModel.shown.first()).name
        cards.swipe()
        // single requires exactly one active row with that name; the wait ends once its user-side
        // state is LIKED.
        idle { db.characterDao().getActiveCharacters().single { it.name == name }.likedStateFromUser == LikeStatus.LIKED }
        assertEquals(LikeStatus.LIKED, db.characterDao().getActiveCharacters().single { it.name == name }.likedStateFromUser)
    }

    private fun SearchPairFragment.topCard(): View? {
        val cards = requireView().findViewById<CardStackView>(R.id.cardContainer)
        // The result is null if the layout manager is not a CardStackLayoutManager or if the top
        // position has no laid-out view yet.
        return (cards.layoutManager as? CardStackLayoutManager)?.let { it.findViewByPosition(it.topPosition) }
    }

    /** Taps a button on the top card, as the user does, and waits until that card has left. */
    private fun SearchPairFragment.tapOnTopCard(button: Int) {
        idle { topCard() != null }
        // The first shown character is remembered so the wait below can end once a different one
        // leads the list.
        val before = viewModel.shown.first()
        topCard()!!.findViewById<View>(button).performClick()
        idle { viewModel.shown.firstOrNull() != before }
    }

    @Test
    fun theSwipeHintGoesAtTheFirstTapAndTheCardButtonsStay() {
        // With this default, the hint is visible at first, as the assertion below requires.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("SHOW_SWIPE_ANIMATION" to 2L))
        val search = showMain().shown() as SearchPairFragment
        idle { search.topCard() != null }
        val hint = search.requireView().findViewById<View>(R.id.infoPhotosView)
        assertTrue(hint.isShown)
        search.tapOnTopCard(R.id.dislike)
        idle { search.topCard() != null }
        assertFalse(hint.isShown)
        assertTrue(search.topCard()!!.findViewById<View>(R.id.like).isShown)
        assertTrue(search.topCard()!!.findViewById<View>(R.id.dislike).isShown)
    }

    @Test
    fun atTheSwipeLimitTheCountdownTicksAndTheAdPromptGivesTheSwipesBack() {
        val search = showMain().shown() as SearchPairFragment
        val binding = search.binding!!
        // Each loop dislikes at most one card and stops once the photo shade appears, so 30 rounds
        // leave room to reach the limit.
        repeat(30) { if (!binding.photoShade.isShown) search.tapOnTopCard(R.id.dislike) }
        idle { binding.ageText.text.isNotEmpty() }
        assertTrue(binding.photoShade.isShown && binding.ageText.isShown && binding.dislikeBadge.isShown)
        val left = binding.ageText.text.toString()
        // The countdown is expected to read just under ten minutes, for example 0:09:59; the text
        // is passed as the assertion message.
        assertTrue(left, left.startsWith("0:09:"))
        // Advancing the looper clock by 2 s lets the countdown tick, so the text must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(left, binding.ageText.text.toString())

        // Tapping the badge, which acts as the ad prompt, should hide the shade and restore the
        // limiter to 10 swipes.
        binding.dislikeBadge.performClick()
        idle { !binding.photoShade.isShown }
        assertFalse(binding.photoShade.isShown)
        assertEquals(10, search.viewModel.swipeLimiter.getAvailableSwipes())
    }
}
