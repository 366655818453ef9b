/*
 * Walks IntroActivity's onboarding under Robolectric, with CreateUserViewModel supplied by a Koin
 * module loaded for each test. Its repositories are dynamic proxies that answer by method name.
 * saveUser inserts into an in-memory Room UserDao, setUserCreated sets a flag, and the rest answer
 * null, zero or false. Tests click through the screens, checking the nav host's current fragment
 * name at each one, then read the single saved user from the DAO. Whether the notification step
 * appears depends on whether POST_NOTIFICATIONS was granted to the application before launch.
 */
package com.garrobex.aidate.presentation.onboarding

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.character.db.UserDao
import com.garrobex.aidate.data.db.AppDB
import com.garrobex.aidate.R
import com.garrobex.aidate.data.mappers.toUser
import com.garrobex.aidate.data.mappers.toUserEntity
import com.garrobex.aidate.data.repositoriesimpl.AskNotificationRepositoryImpl
import com.garrobex.aidate.domain.enteties.Gender
import com.garrobex.aidate.domain.enteties.Prompt
import com.garrobex.aidate.domain.enteties.User
import com.garrobex.aidate.domain.repositories.AppHudRepository
import com.garrobex.aidate.domain.repositories.CharacterRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.domain.repositories.UserRepository
import com.garrobex.aidate.presentation.IntroActivity
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.CreateUserViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zipoapps.premiumhelper.PremiumHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Walks IntroActivity's onboarding: name, interests, chat style, notification permission, save. */
@RunWith(RobolectricTestRunner::class)
class IntroFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set only by the prefs proxy's setUserCreated. JUnit creates a fresh instance per test, so it
     * starts false each time.
     */
    private var userCreated = false
    /**
     * One in-memory database per test instance. Main-thread queries are allowed because the test
     * reads the DAO directly on the main thread.
     */
    private val userDao: UserDao = Room.inMemoryDatabaseBuilder(app, AppDB::class.java).allowMainThreadQueries().build().userDao()

    /** The repositories whose implementations are not in the build yet (UserRepository writes Room's UserDao). */
    private val testModule = module {
        viewModel {
            // Captures the DAO field so the proxy below inserts into this test's database.
            val dao = userDao
            // Only saveUser does work, converting its User argument to an entity and inserting it.
            // Every other method answers null, which a method with a primitive return type cannot
            // unbox.
            val users = answering<UserRepository> { name, args ->
                if (name == "saveUser") dao.insert((args[0] as User).toUserEntity()) else null
            }
            // The two counters answer 0 because callers read them as numbers. setUserCreated
            // records that it was called.
            val prefs = answering<SharedPrefsRepository> { name, _ ->
                when (name) { "setUserCreated" -> { userCreated = true; null }; "getAppSessionNumber", "getShowNotificationDialogTimes" -> 0; else -> null }
            }
            CreateUserViewModel(
                users, prefs, AskNotificationRepositoryImpl(app, prefs),
                answering<CharacterRepository> { _, _ -> null },
                answering<AppHudRepository> { name, _ -> if (name == "isUserSubscribed") false else null },
            )
        }
    }

    /**
     * The java.lang.reflect.Proxy routes every call on T to answer with the method name and its
     * arguments, an empty array when there are none. This includes toString, equals and hashCode,
     * and overloads are not told apart.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    /**
     * Loaded before each test and unloaded after it, so the override does not remain in Koin's
     * global context for other tests.
     */
    @Before fun setUp() = loadKoinModules(testModule)
    @After fun tearDown() = unloadKoinModules(testModule)

    /**
     * A single idle after the click, with no retry loop, which is enough for these screens to
     * navigate.
     */
    private fun FragmentActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Class name of the intro nav host's primary fragment, compared as a string.
     */
    private fun FragmentActivity.screen(): String =
        supportFragmentManager.findFragmentById(R.id.introNavHostFragment)!!.childFragmentManager.primaryNavigationFragment!!.javaClass.simpleName

    @Test
    fun introSavesTheUserWithTheChoicesAfterAskingForNotifications() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertEquals("EnterNameUserFragment", activity.screen())
        activity.findViewById<android.widget.EditText>(R.id.etEnterName).setText("Ann")
        // femaleBtn picks the gender that is later saved as FEMALE.
        activity.click(R.id.femaleBtn)
        activity.click(R.id.buttonEnterName)

        assertEquals("InterestsFragment", activity.screen())
        val chips = activity.findViewById<ChipGroup>(R.id.tags_chips)
        (chips.getChildAt(1) as Chip).performClick()
        activity.click(R.id.button_interests)

        assertEquals("ChoosePromptFragment", activity.screen())
        val prompts = activity.findViewById<RecyclerView>(R.id.rv_prompt)
        val exactly = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        // Measured and laid out at 2000 by 2000 so the rows exist. Child 2 is then tapped and is
        // saved as Prompt.PROMPT3.
        prompts.measure(exactly, exactly); prompts.layout(0, 0, 2000, 2000)
        prompts.getChildAt(2).performClick()
        activity.click(R.id.button_choose_prompt)

        // Android 13+ without POST_NOTIFICATIONS: the permission step, which asks the system.
        assertEquals("AskNotificationFragment", activity.screen())
        activity.click(R.id.button_ask_notif)
        // Robolectric records the request instead of showing a dialog. The test answers it as
        // denied, and the flow must still move on.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()

        assertEquals("SpicyHotFragment", activity.screen())
        activity.click(R.id.button_spicy_hot)

        // single() fails unless exactly one user was inserted. The saved interest must be the
        // second entry of interests_user, which matches the second chip.
        val saved = userDao.getAll().single().toUser()
        assertEquals("Ann", saved.name)
        assertEquals(Gender.FEMALE, saved.gender)
        assertEquals(listOf(chips.resources.getStringArray(R.array.interests_user)[1]), saved.interests)
        assertEquals(Prompt.PROMPT3, saved.prompt)
        assertTrue(userCreated)
        assertTrue(PremiumHelper.getInstance().isIntroComplete)
        // The next activity is checked by class name through Robolectric's record of started
        // activities.
        assertEquals("com.garrobex.aidate.presentation.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyNameBecomesLoverAndGrantedPermissionSkipsTheStep() {
        // With the permission granted before launch, the notification step is skipped. With no
        // name typed, the saved user is named Lover.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        activity.click(R.id.buttonEnterName)
        activity.click(R.id.button_interests)
        activity.click(R.id.button_choose_prompt)
        assertEquals("SpicyHotFragment", activity.screen())
        activity.click(R.id.button_spicy_hot)
        assertEquals("Lover", userDao.getAll().single().name)
    }

    @Test
    fun anInterestCheckedBeforeGoingBackIsSavedAfterNextAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.etEnterName).setText("Ann")
        activity.click(R.id.buttonEnterName)
        (activity.findViewById<ChipGroup>(R.id.tags_chips).getChildAt(1) as Chip).performClick()
        // Going back to the name step and forward again rebuilds the interests screen. Chip 1 must
        // still be checked, and its text is what gets saved.
        activity.click(R.id.btn_back_interests)
        assertEquals("EnterNameUserFragment", activity.screen())
        activity.click(R.id.buttonEnterName)

        assertEquals("InterestsFragment", activity.screen())
        val chip = activity.findViewById<ChipGroup>(R.id.tags_chips).getChildAt(1) as Chip
        assertTrue(chip.isChecked)
        activity.click(R.id.button_interests)
        activity.click(R.id.button_choose_prompt)
        activity.click(R.id.button_spicy_hot)
        assertEquals(listOf(chip.text.toString()), userDao.getAll().single().toUser().interests)
    }
}
