/*
 * Hosts the app's navigation graph and feeds everything that reaches the activity into it. Launch
 * and notification intents become navigation calls, and each back press is resolved by the type of
 * the visible fragment rather than by plain popping. onCreate configures Crashlytics and Remote
 * Config, starts the notification worker and network monitoring, then handles the launch intent.
 * Each resume refreshes streak state and rewrites the stored reward and notification days in
 * SettingsStore, and each stop disconnects the network callback and counts a session. Flags, both
 * connection dialogs and getCurrentFragment are public members.
 */
package com.garrobex.aidate.presentation

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrobex.aidate.BuildConfig
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.found_match.FoundMatchFragment
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCongratulationFragment
import com.garrobex.aidate.presentation.fragments.generator.GeneratorCreatingGirlFragment
import com.garrobex.aidate.presentation.fragments.main.MainFragment
import com.garrobex.aidate.presentation.fragments.start_screen.load_characters.LoadCharactersFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.create_user.welcome.WelcomeUserFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.CharacterInfoNewFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.RoleplayInfoNewFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.SafeSecureInfoFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.SpicyMessageFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.WhoAreYouLookingFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.enter_name.EnterNameUserFragment
import com.garrobex.aidate.presentation.fragments.start_screen.create_user.spicy_hot.SpicyHotFragment
import com.garrobex.aidate.presentation.fragments.start_screen.info.CharacterInfoFragment
import com.garrobex.aidate.presentation.fragments.start_screen.info.RoleplayInfoFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.dialog.ConnectionDialog
import app.pairing.SearchPairFragment
import java.util.Calendar
import kotlinx.coroutines.launch
import app.startup.NotificationViewModel
import app.startup.RemoteConfigListener
import app.startup.openChat
import app.startup.startNotificationWorker
import onboarding.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.generator.state.SettingsStore

class MainActivity : AppCompatActivity() {

    var isSyncing = false

    var isRefreshing = false

    val mainViewModel: NotificationViewModel by viewModel()
    private val onboardingViewModel: OnboardingViewModel by viewModel()
    private val preferences: SettingsStore by inject()
    /**
     * Looked up once, on first access, and it must not be read before setContentView has inflated
     * the layout. It is null if the layout has no fragment with that id, which is why every use
     * goes through a safe call.
     */
    val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)
    }
    /**
     * Created lazily; the first access is in onCreate through registerNetworkCallback. onPause
     * dismisses its dialog and doPing2 triggers its ping.
     */
    val connectionManager: ConnectionDialog by lazy { ConnectionDialog(this) }
    /** The no-connection dialog whose doWhenConnected the old SplashFragment waits on (the presentation copy holds it). */
    val connectionDialog by lazy { com.garrobex.aidate.presentation.dialogs.ConnectionDialog(this) }
    var goToShopFromChat = false
    var goToShopFromGallery = false
    /** Raised while the daily reward dialog is up (DailyRewardDialog sets it). */
    private var rewardShowing = false
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null

    fun setRewardShowing(isShowing: Boolean) {
        rewardShowing = isShowing
    }
    /**
     * Counted from when the activity object is constructed, which is slightly earlier than
     * onCreate, plus five seconds.
     */
    var nextAllowedTime = System.currentTimeMillis() + 5000

    fun doPing2() {
        connectionManager.doPing()
    }

    /**
     * Treats the first child of the nav host's fragment manager as the visible destination, and
     * the back handler branches on its type. It needs the nav host to hold at least one child
     * fragment, since get on an empty list throws.
     */
    fun getCurrentFragment(): Fragment? {
        val length = navHostFragment?.childFragmentManager?.backStackEntryCount
        return navHostFragment?.childFragmentManager?.fragments?.get(INITIAL_POSITION)
    }

    /**
     * The launch intent is handled only when savedInstanceState is null, because after a
     * recreation the restored navigation state already reflects it. doPing2 still runs on every
     * create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Crash reporting is switched on or off by a build-time flag.
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(BuildConfig.FIREBASE_MODE)

        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

        // Remote Config fetches are throttled to at most one per hour. fetchAndActivate below is
        // not awaited, so values read soon after may still be defaults or cached ones.
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()

        // The registration is kept so onDestroy can remove the real-time update listener.
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(RemoteConfigListener(remoteConfig))


        setContentView(R.layout.activity_main)

        enableEdgeToEdge()

        // Add back press callback
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Launched in lifecycleScope, so the call is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch { mainViewModel.startNotificationWorker() }
        connectionManager.registerNetworkCallback()

        // Handle initial intent
        if (savedInstanceState == null) handleIntent(intent)
        doPing2()
    }

    /**
     * When the activity is already running, a new intent arrives here and is routed without the
     * saved-state check that onCreate applies.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)  // Handle new intent
    }
    override fun onPause() {
        super.onPause()
        // Hides the no-connection dialog while the activity is not in the foreground.
        connectionManager.dialog.dismiss()
    }
    override fun onResume() {
        super.onResume()

        mainViewModel.updateStreaksForInActivity()




        // The second resume update runs only when the remote streak mode equals 1.
        if (RemoteConfigManager.streakResumeMode() == 1L) {
            mainViewModel.updateStreaksForResume2()
        }
        val currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val lastDayOfYear = preferences.getTodayKey()
        val lastDayOfYearForNotification = preferences.getLastClaimDay()
        // Convert stored day-of-year values into timestamps
        if (lastDayOfYear != 0 || lastDayOfYearForNotification != 0) {
            // This runs on every resume where either stored day is nonzero. Both day numbers are
            // set on the same Calendar in one fixed year, so the timestamps keep the order of days
            // but not the real year.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, 2023)
            calendar.set(Calendar.DAY_OF_YEAR, lastDayOfYear)
            preferences.setTodayTimestamp(calendar.time.time)
            calendar.set(Calendar.DAY_OF_YEAR, lastDayOfYearForNotification)
            preferences.setLastClaimDayTimestamp(calendar.time.time)
        }
        val currentDayForIncrement = preferences.getTodayDayOfYear()
        val currentDayForIncrementNotification = preferences.getLastClaimDayOfYear()
        // The day difference wraps at the year boundary. For example, stored day 360 and current
        // day 3 give 365 - 360 + 3 = 8, while stored 98 and current 100 give 2.
        val daysSinceIncrement = if (currentDayForIncrement > currentDayOfYear) {
            365 - currentDayForIncrement + currentDayOfYear
        } else {
            currentDayOfYear - currentDayForIncrement
        }

        val daysSinceNotification = if (currentDayForIncrementNotification > currentDayOfYear) {
            365 - currentDayForIncrementNotification + currentDayOfYear
        } else {
            currentDayOfYear - currentDayForIncrementNotification
        }
        // A five-day window: 3 days since the notification day leaves 2, and 5 or more days leave
        // 0 or less.
        val daysRemainingNotification = 5 - daysSinceNotification
        // The increment is allowed after a gap of at least two days, or once the notification
        // window has run out.
        val allowIncrement = daysSinceIncrement >= 2 || daysRemainingNotification <= 0
        // A stored claim day of 0 also resets both timestamps to now, so a first run starts with
        // both set.
        if (allowIncrement || preferences.getLastClaimDayOfYear() == 0) {
            preferences.setLastClaimDayTimestamp(System.currentTimeMillis())
            preferences.setTodayTimestamp(System.currentTimeMillis())
        }

    }
    override fun onStop() {
        super.onStop()
        // Network monitoring stops in onStop but is registered again only in onCreate, not in
        // onStart or onResume.
        mainViewModel.disconnectNetworkCallback()
        mainViewModel.removeRestartAfterInfinityLogic()
        // Counts a session on every stop, so each trip to the background adds one.
        preferences.incrementAppSession()
    }

    override fun onDestroy() {
        // The listener is removed before super so it cannot fire into a finishing activity.
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
        super.onDestroy()
    }

    /**
     * Unknown or null actions fall through the when and do nothing.
     */
    fun handleIntent(intent: Intent) {
        when (intent.action) {
            "ACTION_NAVIGATE_TO_MAIN_WITH_POSITION" -> {
                // A missing extra falls back to position 0.
                val position = intent.getIntExtra("position", 0)
                navHostFragment?.let { navHostFragment ->
                    navHostFragment.findNavController()?.navigate(
                        R.id.mainFragment, bundleOf("position" to position)
                    )
                }
            }
            "ACTION_NAVIGATE_TO_FOUND_MATCH" -> {
                val character = intent.getParcelableExtra<com.garrobex.aidate.domain.enteties.Character>("character")
                // Navigation happens only if the intent carries the character parcel.
                character?.let { char ->
                    navHostFragment?.let {
                        it.findNavController()
                            ?.navigate(R.id.foundMatchFragment, Bundle().apply { putParcelable("character", char) })
                    }
                }
            }
            "ACTION_FROM_PUSH_TO_CHAT" -> {
                Firebase.analytics.logEvent(
                    "notification_message_click",
                    Bundle().apply { putInt("item", 1) }
                )

                // Bundle.getInt returns 0 for a missing key, so chat index 0 opens whenever extras
                // exist. launchWhenStarted waits until the activity is at least STARTED, because
                // this can run from onCreate.
                intent.extras?.getInt("ACTION_FROM_PUSH_TO_CHAT")?.let { index ->
                    lifecycleScope.launchWhenStarted {
                        openChat(index)
                    }
                }
            }
            "ACTION_FROM_PUSH_DAILY_REWARD" -> {
                Firebase.analytics.logEvent(
                    "notification_daily_reward_click",
                    Bundle().apply { putInt("item", 1) }
                )
                // Same destination as a back press from a non-search tab of MainFragment:
                // mainFragment at position 0.
                navHostFragment?.let { navHostFragment ->
                    navHostFragment.findNavController()?.navigate(
                        R.id.mainFragment, bundleOf("position" to 0)
                    )
                }
            }
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }
    /**
     * Enabled from construction, so the system back behaviour never runs while the activity is
     * active. Branches that do nothing swallow the press, and unmatched fragments pop one
     * destination.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (val currentFragment = getCurrentFragment()) {
                is MainFragment -> {
                    // Back inside MainFragment is decided by its own first child fragment.
                    val currentMainFragment =
                        currentFragment.childFragmentManager.fragments[INITIAL_POSITION]
                    // From the search screen, back closes the whole task instead of popping, so no
                    // earlier screen is shown.
                    if (currentMainFragment is SearchPairFragment) finishAndRemoveTask() else {
                        navHostFragment?.let { navHostFragment ->
                            navHostFragment.findNavController()?.navigate(
                                R.id.mainFragment, bundleOf("position" to 0)
                            )
                        }
                    }
                }

                else -> when (currentFragment) {
                    is EnterNameUserFragment, is LoadCharactersFragment, is SpicyHotFragment, is CharacterInfoFragment, is RoleplayInfoFragment, is CharacterInfoNewFragment, is RoleplayInfoNewFragment, is SafeSecureInfoFragment, is WhoAreYouLookingFragment -> {
                    }

                    is WelcomeUserFragment -> {
                        // Users with premium stay on this screen: the press is consumed without
                        // popping.
                        if(!onboardingViewModel.hasPremium())navHostFragment?.let { navHostFragment ->
                            navHostFragment.findNavController()?.popBackStack()
                        }
                    }

                    is ChatFragment -> {
                        // Run inside lifecycleScope, so the call is cancelled if the activity is
                        // destroyed before it completes.
                        lifecycleScope.launch {
                            currentFragment.onMenuFragmentLeave()
                        }
                    }

                    is GalleryFragment -> {
                        currentFragment.findNavController().popBackStack()
                    }

                    is FoundMatchFragment -> {
                        currentFragment.navigateAfterMatch()
                    }

                    is CharacterDetailsFragment -> {
                        currentFragment.navigateOnStart()
                    }

                    is GeneratorCongratulationFragment -> {
                        currentFragment.navigateBack()
                    }

                    is GeneratorCreatingGirlFragment -> {
                        currentFragment.navigateBack()
                    }
                    is SpicyMessageFragment->{
                        // Back steps through the screens in reverse: CAN_GIRL_MESSAGE_YOU goes to
                        // PROVOCATIVE_SCREEN, then to SPICY_SCREEN, and only SPICY_SCREEN leaves
                        // the fragment. Each step updates the view model first, then shows the
                        // screen it now holds.
                        when (currentFragment.viewModel.currentScreen) {
                            SpicyMessageFragment.Screen.SPICY_SCREEN -> {
                                currentFragment.findNavController().popBackStack()
                            }
                            SpicyMessageFragment.Screen.PROVOCATIVE_SCREEN -> {
                                currentFragment.viewModel.updateScreen(
                                    SpicyMessageFragment.Screen.SPICY_SCREEN)
                                currentFragment.showScreen(currentFragment.viewModel.currentScreen)
                            }
                            SpicyMessageFragment.Screen.CAN_GIRL_MESSAGE_YOU -> {
                                currentFragment.viewModel.updateScreen(
                                    SpicyMessageFragment.Screen.PROVOCATIVE_SCREEN)
                                currentFragment.showScreen(currentFragment.viewModel.currentScreen)
                            }
                            SpicyMessageFragment.Screen.MORE_THEN_JUST_FRIEND -> {
                                @Suppress("KotlinConstantConditions")
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // POST_NOTIFICATIONS is a runtime permission only from API 33,
                                    // so the check is limited to those versions.
                                    val permissionPostNotifications =
                                        ContextCompat.checkSelfPermission(
                                            currentFragment.requireContext(),
                                            Manifest.permission.POST_NOTIFICATIONS
                                        )

                                    // checkSelfPermission returns PERMISSION_GRANTED, which is 0,
                                    // when granted. The flag is therefore true when notification
                                    // permission is not granted, and that case steps back to
                                    // CAN_GIRL_MESSAGE_YOU.
                                    val holderOfPermission =
                                        permissionPostNotifications != 0

                                    if (holderOfPermission) {
                                        currentFragment.viewModel.updateScreen(
                                            SpicyMessageFragment.Screen.CAN_GIRL_MESSAGE_YOU)
                                        currentFragment.showScreen(currentFragment.viewModel.currentScreen)
                                    } else {
                                        currentFragment.viewModel.updateScreen(
                                            SpicyMessageFragment.Screen.PROVOCATIVE_SCREEN)
                                        currentFragment.showScreen(currentFragment.viewModel.currentScreen)
                                    }
                                }else{
                                    // Below API 33 there is no permission to check, so back always
                                    // goes to PROVOCATIVE_SCREEN.
                                    currentFragment.viewModel.updateScreen(
                                        SpicyMessageFragment.Screen.PROVOCATIVE_SCREEN)
                                    currentFragment.showScreen(currentFragment.viewModel.currentScreen)
                                }
                            }
                        }

                    }
                    else -> navHostFragment?.let { navHostFragment ->
                        navHostFragment.findNavController()?.popBackStack()
                    }
                }
            }
        }
    }
}
