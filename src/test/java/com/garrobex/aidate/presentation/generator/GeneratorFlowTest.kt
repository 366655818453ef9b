/*
 * Drives the character generator end to end under Robolectric. Setup points the app at a local
 * SeaArtStandIn server through a system property, merges remote-config defaults so the fourth tab
 * holds the generator, launches MainActivity and taps that tab. Tests move through the steps with
 * click, tapOption and nextToSummary, which all pump the main looper through settle before any
 * assertion reads screen(). A view model taken from one step still holds the choices after later
 * navigation, so tests read the character from it afterwards. Create tests expect the paywall
 * without premium, and otherwise the congratulation and chat screens, checked against Koin's
 * CharacterDao and the prompts the server recorded.
 */
package com.garrobex.aidate.presentation.generator

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.adapters.ListPromptAdapter
import app.adapters.PromptAdapter
import app.matches.MatchesListFragment
import app.character.db.CharacterDao
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.fragments.generator.GeneratorAgeBodyFragment
import app.generator.observers.GeneratorBaseFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorNameEthnicityFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorOccupationFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorSummaryFragment
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zipoapps.premiumhelper.PremiumHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import seaart.SeaArtStandIn
import java.io.File

/** The generator as a user reaches it: the fourth tab (remote TAB_VARIANT 2), its steps, her picture and her chat. */
@RunWith(RobolectricTestRunner::class)
class GeneratorFlowTest {
    /**
     * Records each prompt it receives in prompts and can be told to cancel tasks. tearDown stops
     * it, and the no-connection test stops it before a create.
     */
    private val server = SeaArtStandIn()
    private lateinit var activity: MainActivity
    /**
     * A getter, so Koin's global context is queried on every read rather than at construction. It
     * therefore returns the DAO of the app that MainActivity started.
     */
    private val characters get() = GlobalContext.get().get<CharacterDao>()

    @Before
    fun openTheGeneratorTab() {
        // Set before MainActivity is built, so anything that reads this property during startup
        // already sees the local server's URL.
        System.setProperty("aidate.seaart.url", server.url)
        // showToast drops toasts for 3 s after one (a static whose reset an earlier test's looper may have dropped)
        Class.forName("com.garrobex.aidate.data.ConstKt").getDeclaredField("isToastDisplayed").apply { isAccessible = true }.setBoolean(null, false)
        // The map `+` lets the later pairs replace same-named defaults. TAB_VARIANT becomes 2 and
        // CREATING_GIRL_SECONDS_MINIMUM becomes 1.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigManager.defaults + mapOf("TAB_VARIANT" to 2L,
            "CREATING_GIRL_SECONDS_MINIMUM" to 1L))
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // and MainFragment exist before the first settle.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        (screen() as MainFragment).navigation.binding.fourthTabContainer.performClick()
        // The tab click only starts the navigation, so settle lets the first generator step become
        // the primary fragment.
        settle()
    }

    /**
     * Undoes what tests change in process-wide singletons: the server, PremiumHelper's test
     * premium flag and the remote-config defaults. These outlive each test instance.
     */
    @After
    fun tearDown() {
        server.stop()
        PremiumHelper.getInstance().setPremiumForTest(false)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigManager.defaults)
    }

    /**
     * Idles the main looper up to 1500 times, with 10 ms sleeps so background work can post back.
     * until is first checked after round 21, so the default lambda returns after exactly 21 idles
     * and 20 sleeps. If until never holds, settle runs out quietly and leaves the next assertion
     * to fail.
     */
    private fun settle(until: () -> Boolean = { true }) {
        for (i in 0 until 1500) { ShadowLooper.idleMainLooper(); if (i >= 20 && until()) return; Thread.sleep(10) }
    }

    /**
     * The current screen is the nav host's primary navigation fragment. The !! throws if either
     * the host or that fragment is missing.
     */
    private fun screen(): Fragment = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun nav() = NavHostFragment.findNavController(activity.navHostFragment!!)

    /**
     * Looks only inside the current screen's view, so ids in dialogs are reached through
     * ShadowAlertDialog instead.
     */
    private fun click(id: Int) {
        screen().requireView().findViewById<View>(id).performClick()
        settle()
    }

    /** The step's first option list, its rows bound (the screen is laid out tall first). */
    private fun optionList(): RecyclerView {
        val root = screen().requireView()
        // A tall exact size gives the RecyclerViews room to bind several rows, so getChildAt(row)
        // below returns a view instead of null.
        val spec = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        root.measure(spec, spec); root.layout(0, 0, 3000, 3000)
        // Depth-first walk that collects, in view order, every RecyclerView whose adapter is a
        // ListPromptAdapter. first() throws if the step has none.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.adapter is ListPromptAdapter) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        return lists(root).first()
    }

    /** The age/body step's body-type tiles, bound (optionList lays the screen out). */
    private fun bodyTypes(): RecyclerView = optionList().let { screen().requireView().findViewById(R.id.generatorRvBodyType) }

    /**
     * row is an index among the bound children, which equals the adapter position while the list
     * is unscrolled. For example, tapOption(1) on the first step is expected to choose Asian.
     */
    private fun tapOption(row: Int) {
        optionList().getChildAt(row).performClick()
        settle()
    }

    /** From the first step to the summary, tapping Next on each. */
    private fun nextToSummary() {
        // One Next on the name step and seven on the shared Next button must land on the summary.
        // If the count is off, the assertion message names the class actually reached.
        click(R.id.generatorNextBtnNameEthnicity)
        repeat(7) { click(R.id.generatorNextBtn) }
        assertTrue(screen().javaClass.simpleName, screen() is GeneratorSummaryFragment)
    }

    @Test
    fun theTabOpensTheFirstStepAndCloseLeavesToTheMatches() {
        assertTrue(screen() is GeneratorNameEthnicityFragment)
        // Kept across the close so the last assertion can read the character after the generator
        // is gone. Its name is expected to be empty.
        val viewModel = (screen() as GeneratorBaseFragment).viewModel
        click(R.id.generatorToolbarClose)
        // Confirms the close dialog. The app must then show MainFragment with the matches list and
        // an empty back stack.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.dialogGeneratorPositiveBtn).performClick()
        settle()
        assertTrue(screen() is MainFragment)
        assertTrue(screen().childFragmentManager.fragments.any { it is MatchesListFragment })
        assertEquals(null, nav().previousBackStackEntry)
        assertEquals("", viewModel.character.name)
    }

    @Test
    fun nextStoresTheChosenOptionAndBackShowsItChosen() {
        // Selects the second ethnicity row before Next. The character must then hold the display
        // value Asian and the prompt asian.
        tapOption(1)
        val viewModel = (screen() as GeneratorBaseFragment).viewModel
        // Whatever text the field holds is expected to carry over unchanged as the character's
        // name.
        val name = screen().requireView().findViewById<TextView>(R.id.generatorEtNameEthnicity).text.toString()
        click(R.id.generatorNextBtnNameEthnicity)
        assertTrue(screen() is GeneratorAgeBodyFragment)
        assertEquals(listOf(name, "Asian", "asian"), viewModel.character.run { listOf(this.name, ethnicity, ethnicityPrompt) })
        // Back must rebuild the step with the same row selected (selectedPosition 1) and the
        // prompt untouched.
        click(R.id.generatorBackBtn)
        assertTrue(screen() is GeneratorNameEthnicityFragment)
        assertEquals(1, (optionList().adapter as ListPromptAdapter).selectedPosition)
        assertEquals("asian", viewModel.character.ethnicityPrompt)
    }

    @Test
    fun backToTheAgeBodyStepKeepsTheTappedBodyType() {
        click(R.id.generatorNextBtnNameEthnicity)
        val viewModel = (screen() as GeneratorBaseFragment).viewModel
        // bodyTypes() lays the screen out first, so child 1 exists. The test expects that tile to
        // be Fit.
        bodyTypes().getChildAt(1).performClick()
        settle()
        // A Next and Back round trip makes the age/body step bind again, and it must restore both
        // Fit/fit and the tile selection.
        click(R.id.generatorNextBtn)
        click(R.id.generatorBackBtn)
        assertTrue(screen() is GeneratorAgeBodyFragment)
        assertEquals(listOf("Fit", "fit"), viewModel.character.run { listOf(bodyType, bodyTypePrompt) })
        assertEquals(1, (bodyTypes().adapter as PromptAdapter).selectedPosition)
    }

    @Test
    fun theCustomOccupationRowShowsTheTypedText() {
        click(R.id.generatorNextBtnNameEthnicity)
        // The name step plus four Next presses are expected to reach the occupation step.
        repeat(4) { click(R.id.generatorNextBtn) }
        assertTrue(screen().javaClass.simpleName, screen() is GeneratorOccupationFragment)
        // Row 2 opens a text dialog instead of selecting directly. The test types into it and
        // confirms.
        tapOption(2)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.dialogGeneratorEt).setText("Pilot")
        dialog.findViewById<View>(R.id.dialogGeneratorPositiveBtn).performClick()
        settle()
        // The row at the same index must now display the typed text.
        assertEquals("Pilot", optionList().getChildAt(2).findViewById<TextView>(R.id.generatorSimpleItemTextTv).text.toString())
    }

    @Test
    fun createWithoutPremiumOpensThePaywall() {
        nextToSummary()
        // Create without premium must land on startPaywallFragment with from set to
        // generator_summary, and must send no prompt.
        click(R.id.generatorNextBtn)
        assertEquals(R.id.startPaywallFragment, nav().currentDestination?.id)
        assertEquals("generator_summary", screen().requireArguments().getString("from"))
        assertTrue(server.prompts.isEmpty())
    }

    @Test
    fun createGetsHerPictureFromTheStandInSavesHerAndOpensHerChat() {
        // PremiumHelper's test hook makes Create go to generation rather than the paywall.
        // tearDown switches it back off.
        PremiumHelper.getInstance().setPremiumForTest(true)
        tapOption(1)
        nextToSummary()
        val viewModel = (screen() as GeneratorBaseFragment).viewModel
        val before = characters.countCharacters()
        click(R.id.generatorNextBtn)
        // Waits, within settle's budget, for the congratulation screen, which appears only once
        // generation has finished.
        settle { screen().javaClass.simpleName == "GeneratorCongratulationFragment" }
        assertEquals("GeneratorCongratulationFragment", screen().javaClass.simpleName)
        // single() fails unless exactly one prompt reached the server.
        val prompt = server.prompts.values.single()
        val chosen = viewModel.character.run { listOf(ethnicityPrompt, bodyTypePrompt, faceStylePrompt,
            hairStylePrompt, hairColorPrompt, clothesPrompt, age.toString()) }
        // Each chosen prompt part and the age must be non-blank and appear in the sent prompt.
        // asian confirms that the tapped ethnicity is among them.
        assertTrue("$chosen in $prompt", "asian" in chosen && chosen.all { it.isNotBlank() && prompt.contains(it) })
        val name = viewModel.character.name
        click(R.id.generatorStartChatCongratulation)
        settle { screen().javaClass.simpleName == "ChatFragment" }
        assertEquals("ChatFragment", screen().javaClass.simpleName)
        // The chat gets the saved character as a Parcelable argument. Its id must find a Room row,
        // the count must be one higher, and the role must be girlfriend.
        val her = screen().requireArguments().getParcelable<Character>("character")!!
        val stored = characters.findById(her.id)!!
        assertEquals(before + 1, characters.countCharacters())
        assertEquals(listOf(name, "girlfriend"), listOf(stored.name, stored.role))
        // avatarUrl is a local file path, and the file there must have content.
        assertTrue(File(stored.avatarUrl).length() > 0)
    }

    /** Create, then back at the summary with the failure shown and no one stored. */
    private fun createFails() {
        PremiumHelper.getInstance().setPremiumForTest(true)
        nextToSummary()
        val before = characters.countCharacters()
        click(R.id.generatorNextBtn)
        // Waits until the summary is back. Any latest toast counts as the shown failure, which is
        // why setup clears isToastDisplayed.
        settle { screen() is GeneratorSummaryFragment }
        assertTrue(screen().javaClass.simpleName, screen() is GeneratorSummaryFragment)
        assertTrue(ShadowToast.getLatestToast() != null)
        assertEquals(before, characters.countCharacters())
    }

    @Test
    fun aCancelledTaskShowsTheFailureAndStoresNothing() {
        // The server takes the task but reports it cancelled. One prompt is still recorded, so the
        // failure comes after the request was sent.
        server.cancelTasks = true
        createFails()
        assertEquals(1, server.prompts.size)
    }

    @Test
    fun noConnectionShowsTheFailureAndStoresNothing() {
        // Stopped before creating, so the generate request has no server to reach.
        server.stop()
        createFails()
    }
}
