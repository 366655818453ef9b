/*
 * Runs the app's start through its real activities: the splash picks the next activity, the
 * intro's onboarding steps are filled in by tapping their buttons, and MainActivity shows the
 * tabs. open builds an activity, lets the main looper run, and returns the activity with the
 * intent it started next; that intent is what the following open receives. step reads the current
 * screen as the primary navigation fragment nested inside the activity's own primary navigation
 * fragment. The last test backs up data to Firestore, wipes the database and preference files, and
 * starts the app again to check the restore.
 */
package com.garrobex.aidate.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.character.db.CharacterDao
import app.character.db.GalleryDao
import app.character.db.UserDao
import app.chat.model.LikeStatus
import app.generator.state.SettingsStore
import app.matches.MatchesListFragment
import app.pairing.SearchPairFragment
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.IntroActivity
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.SplashActivity
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.google.android.material.chip.ChipGroup
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.yuyakaido.android.cardstackview.CardStackView
import com.zipoapps.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.openai.ChatCompletionsServer
import java.time.Duration

/** The start's jobs through the real activities, from the manifest's launcher on. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * The application context is used to read the launcher intent, grant permissions and clear
     * preference files.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs five rounds, each advancing the main looper's clock by the given seconds and then
     * sleeping 40 ms so background threads can run. idle(10) therefore covers 50 seconds of looper
     * time.
     */
    private fun idle(seconds: Long = 1) = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); Thread.sleep(40)
    }

    /** Starts [intent] (the launcher's by default) and returns the activity and the intent it starts next. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Pair<T, Intent> {
        // setup takes the activity through create, start and resume, so its first screen exists.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(10)
        // peek leaves the started intent queued, so a later nextStartedActivity call on the same
        // activity still returns it.
        return activity to shadowOf(activity).peekNextStartedActivity()
    }

    /**
     * Both lookups use !!, so the call fails at once if no step screen is shown.
     */
    private fun FragmentActivity.step() =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun FragmentActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    /** Splash, then the intro as a new user fills it in (permission granted on the ask); returns the intro and the screens seen. */
    private fun onboard(): Pair<IntroActivity, List<String>> {
        val next = open(SplashActivity::class.java).second
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
        val intro = open(IntroActivity::class.java, next).first
        // The first entry is the screen shown before any tap, so seen lists every step in order.
        val seen = mutableListOf(intro.step().javaClass.simpleName)
        intro.findViewById<EditText>(R.id.etEnterName).setText("Alex")
        intro.tap(R.id.buttonEnterName); seen += intro.step().javaClass.simpleName
        // Picks the first interest chip before moving on.
        intro.findViewById<ChipGroup>(R.id.tags_chips).getChildAt(0).performClick()
        intro.tap(R.id.button_interests); seen += intro.step().javaClass.simpleName
        intro.tap(R.id.button_choose_prompt); seen += intro.step().javaClass.simpleName
        // Granted before the tap, so the ask step finds the permission already allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        intro.tap(R.id.button_ask_notif); seen += intro.step().javaClass.simpleName
        intro.tap(R.id.button_spicy_hot); seen += intro.step().javaClass.simpleName
        return intro to seen
    }

    /**
     * The shown tab is whatever MainFragment's child manager holds in its fragment container.
     */
    private fun MainActivity.tabShown() =
        (step() as MainFragment).childFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun firstStartGoesThroughTheOnboardingScreensToTheMainTabs() {
        val (intro, seen) = onboard()
        assertEquals(listOf("EnterNameUserFragment", "InterestsFragment", "ChoosePromptFragment", "AskNotificationFragment",
            "SpicyHotFragment", "LoadCharactersFragment"), seen)
        // Exactly one user is stored, under the name that was typed.
        assertEquals("Alex", GlobalContext.get().get<UserDao>().getAll().single().name)
        assertTrue(GlobalContext.get().get<SettingsStore>().isUserCreated())
        // nextStartedActivity consumes the intent the intro started for the main screen.
        val main = open(MainActivity::class.java, shadowOf(intro).nextStartedActivity).first
        // The main screen opens at the first tab.
        assertTrue(main.tabShown() is SearchPairFragment)
    }

    @Test
    fun laterStartWithACreatedUserOpensTheMainScreenAtTheFirstTab() {
        // With the user marked as created, the splash skips the intro.
        GlobalContext.get().get<SettingsStore>().setUserCreated()
        val next = open(SplashActivity::class.java).second
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default of -1 tells a missing extra apart from position 0.
        assertEquals(0, next.getIntExtra("position", -1))
        val main = open(MainActivity::class.java, next).first
        assertTrue(main.tabShown() is SearchPairFragment)
        ((main.step() as MainFragment).navigation.binding.secondTabContainer).performClick(); idle()
        // Clicking the second tab's container switches the shown tab to the matches list.
        assertTrue(main.tabShown() is MatchesListFragment)
    }

    /** Remote config showStartingPaywall 2: the spicy step opens the start paywall; "no thanks" goes on unpaid. */
    @Test
    fun startPaywallByRemoteConfigIsLeftUnpaidForTheMainScreen() {
        // Adds the paywall key to the app's defaults with the value 2.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigManager.defaults + ("SHOW_STARTING_PAYWALL" to 2L))
        val (intro, seen) = onboard()
        // With that value, the spicy step leads to the start paywall instead of to loading
        // characters.
        assertEquals("StartPaywallFragment", seen.last())
        intro.tap(R.id.noThanksBillingStartPaywall)
        assertEquals("LoadCharactersFragment", intro.step().javaClass.simpleName)
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // Leaving through "no thanks" must not grant premium.
        assertFalse(PremiumHelper.getInstance().hasPremium())
    }

    /**
     * The first start backs up the user, her match and a photo she sent and he opened under the device's fingerprint;
     * after the app's data is wiped the next start restores them.
     */
    @Test
    fun aWipedAppRestoresItsUserMatchesAndGalleryOnTheNextStart() {
        val koin = GlobalContext.get()
        // The server is needed for her replies during the chat part and is stopped once the photo
        // is opened.
        val server = ChatCompletionsServer.start()
        System.setProperty("aidate.openai.url", "http://127.0.0.1:${server.address.port}/v1/")
        val (intro, _) = onboard()
        // The controller is kept so the activity can be paused, stopped and destroyed before the
        // wipe.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(intro).nextStartedActivity).setup()
        val search = main.get().tabShown() as SearchPairFragment
        // Allows up to 20 idles, each covering 25 seconds of looper time, until the first card has
        // loaded.
        repeat(20) { if (search.viewModel.shown.isEmpty()) idle() }
        assertEquals("Alice", search.viewModel.shown.first().name) // Alice likes back
        // Swiping the top card leads to the match that is checked below under
        // matched_characters/1.
        search.requireView().findViewById<CardStackView>(R.id.cardContainer).swipe(); idle()
        val fingerprint = koin.get<SettingsStore>().getUserFingerprint()
        val store = FirebaseFirestore.getInstance()
        // Both documents sit under the device fingerprint, which stays the same across the wipe.
        assertTrue(store.document("users/$fingerprint").get().result.exists())
        assertTrue(store.document("characters/$fingerprint/matched_characters/1").get().result.exists())

        // Her chat from the "It's a match!" screen: she is offline for about ten minutes and a send is refused;
        // "Free" brings her online; a <hot> reply inside a level (the third) sends her next photo locked, and a tap
        // opens it with coins.
        main.get().tap(R.id.button)
        val chat = main.get().step() as ChatFragment
        assertEquals(View.VISIBLE, chat.binding!!.progressPanel.visibility)
        // The countdown starts just under ten minutes.
        assertTrue(chat.binding!!.titleText.text.startsWith("00:09:"))
        chat.binding!!.searchInput.setText("Hi"); chat.binding!!.coverImage.performClick(); idle()
        // Only one message exists and the user did not send it, so the typed "Hi" was not stored.
        assertEquals(listOf(false), koin.get<AppDB>().chatHistoryDao().getMessages(1).map { it.sentByUser })
        chat.binding!!.btnBackMakeOnlineFree.performClick(); idle()
        (1..3).forEach { n ->
            chat.binding!!.searchInput.setText("Look<hot>"); chat.binding!!.coverImage.performClick()
            // Waits up to 20 idles per round until her exp reaches 20 times the round number: 20,
            // then 40, then 60 after the third reply.
            repeat(20) { if (chat.viewModel.character.exp < 20 * n) idle() }
        }
        // The last row in the list holds the locked photo; tapping its open area spends coins.
        chat.binding!!.itemList.run { getChildAt(childCount - 1) }.findViewById<View>(R.id.constraint_image_gallery_open).performClick()
        // Reads the isOpened flag of every backed-up gallery document.
        fun photos() = store.collection("gallery/$fingerprint/items").get().result.documents.map { it.getBoolean("isOpened") }
        // Waits until exactly one photo is backed up and that photo is opened.
        repeat(20) { if (photos() != listOf(true)) idle() }
        assertEquals(listOf(true), photos())
        server.stop(0)
        // The photo row is kept so it can be compared with the restored row.
        val photo = koin.get<GalleryDao>().getGalleryByCharacterId(1)!!.single()

        // A new install on the same device: empty database and preference files, the same fingerprint and document store.
        main.pause().stop().destroy()
        // Clearing the tables and the three preference files reproduces a new install, while the
        // fingerprint and the Firestore data remain.
        koin.get<AppDB>().clearAllTables()
        listOf("app_prefs", "private_prefs", "premium_helper_data").forEach { app.getSharedPreferences(it, 0).edit().clear().commit() }
        // On the restored data, the splash goes to MainActivity rather than to the intro.
        val next = open(SplashActivity::class.java).second
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("Alex"), koin.get<UserDao>().getAll().map { it.name })
        assertEquals(listOf("Alice"), koin.get<CharacterDao>().getActiveCharacters()
            .filter { it.likedStateFromUser == LikeStatus.LIKED && it.likedStateFromCharacter == LikeStatus.LIKED }.map { it.name })
        // The restored row must equal the row kept before the wipe.
        assertEquals(listOf(photo), koin.get<GalleryDao>().getGalleryByCharacterId(1))
        assertTrue(photo.isOpened)
    }
}
