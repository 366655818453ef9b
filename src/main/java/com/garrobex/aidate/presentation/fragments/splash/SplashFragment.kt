/*
 * Runs the app's splash screen. It waits for network connectivity, then either starts loading or
 * first shows a policy screen, which requests notification permission once the policy is accepted.
 * Loading is a timer-driven progress bar that counts to 100 and does not track the real work. On
 * every step it checks whether to speed up and whether to start the character download. A separate
 * collector watches AppLovin initialization and may show a GDPR dialog. The fragment's boolean
 * flags coordinate the loop, the download, the dialog and the final routing. That routing goes to
 * chat, shop, paywall, pair search or name entry, based on a push action taken from the activity
 * intent or the navigation arguments.
 */
package com.garrobex.aidate.presentation.fragments.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.garrobex.aidate.App
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.FragmentSplashBinding
import com.garrobex.aidate.domain.repositories.AppLovinInitialized
import com.garrobex.aidate.domain.repositories.AppLovinInitializing
import com.garrobex.aidate.domain.repositories.ApplovinRewardRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.presentation.MainActivity
import com.garrobex.aidate.presentation.utils.doDefaultAnimOn
import com.garrobex.aidate.presentation.utils.goToSearchPair
import com.garrobex.aidate.presentation.utils.goToShop
import com.garrobex.aidate.presentation.utils.showPaywall
import com.garrobex.aidate.utils.FirebaseEvents
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.lvsmsmvh.infinitelibrary.InfiniteAnim
import com.lvsmsmvh.infinitelibrary.infiniteAnim

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment() {
    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val prefsRepository: SharedPrefsRepository by inject()
    private val applovinRewardRepository: ApplovinRewardRepository by inject()

    private val viewModel: SplashViewModel by viewModel()

    /**
     * Milliseconds per 2% step: 50 steps at 200 ms take about 10 s, or 25 ms each after
     * increaseSpeed divides by 8.
     */
    private var progressDelay: Long = 200L
    private var progress = 0
    /**
     * Also tells nextNavigation whether a rewarded ad was already requested, so it is created only
     * once.
     */
    private var speedBeenIncreased = false
    private var isGdprDialogShowing = false
    /**
     * Set when the loop ends while the GDPR dialog is open, so the dialog's close callback
     * performs the navigation instead.
     */
    private var navigationWaitsForGdpr = false

    /**
     * Set by the initCharactersFromServer callback; the speed-up requires it.
     */
    private var dataRestored = false
    /**
     * Keeps initCharactersFromServer to one call, whichever trigger (6 s timeout or remote fetch)
     * fires first.
     */
    private var charactersStartedDownload = false
    private var isAppLovinLoaded = false
    /**
     * Overwritten from the view model at loading start; cleared after the 8-second retry so that
     * retry runs only once.
     */
    private var isCharactersListEmpty = true

    private val infiniteAnim: InfiniteAnim by infiniteAnim()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("tag_connection", "splash onViewCreated")
        FirebaseEvents.itemEvents("user_language_${Locale.getDefault().language}")
        addLogo()

        Log.d("tag_connection", "splash showConnectionDialog")
        (activity as MainActivity).connectionDialog.doWhenConnected {
            Log.d("tag_connection", "splash on connected")
            (activity as MainActivity).connectionDialog.registerNetworkCallback()
            // A stored policy acceptance skips straight to loading; otherwise the policy screen
            // runs first.
            if (viewModel.getPolicyState()) {
                startLoading()
            } else {
                showPolicy()
            }
        }
    }

    private fun showPolicy() {
        binding.progressLayout.visibility = View.GONE
        binding.policyLayout.visibility = View.VISIBLE
        initPolicyText()
        infiniteAnim.doDefaultAnimOn(binding.splashAcceptPolicyBtn)
        binding.splashAcceptPolicyBtn.setOnClickListener {
            FirebaseEvents.itemEvents("start_accept_policy")
            viewModel.acceptPolicy()
            // Tenjin initialization and loading wait until the permission prompt closes, or run at
            // once when no prompt is needed.
            askNotificationPermission {
                (requireActivity().application as App).initializeTenjin()
                startLoading()
            }
        }
    }

    private fun askNotificationPermission(onClosePermissionDialog: () -> Unit) {
        // Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so the callback runs
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onClosePermissionDialog.invoke()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onClosePermissionDialog.invoke()
            } else {
                viewModel.askNotificationSystemDialog(this, onClosePermissionDialog)
            }
        }
    }

    private fun addLogo() {
        // Falls back to the launcher icon if setting app_icon throws.
        try {
            binding.splashImage.setImageResource(R.drawable.app_icon)
        } catch (e: Exception) {
            binding.splashImage.setImageResource(R.mipmap.ic_launcher)
        }
    }

    private fun startLoading() {
        // Captured once so the download timeouts measure time since loading began, not per step.
        val startTime = System.currentTimeMillis()
        binding.policyLayout.visibility = View.INVISIBLE
        infiniteAnim.cancelOn(binding.splashAcceptPolicyBtn)
        binding.splashAcceptPolicyBtn.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE

        lifecycleScope.launch {
            isCharactersListEmpty = viewModel.isAllCharactersEmpty()
            // Starts its own collector coroutine and returns at once, so the loop below runs
            // alongside it.
            setupAppLovin()
            // Progress is drawn before the increment, so the loop shows 0 to 98 and exits after
            // the 50th step.
            while (progress < 100) {
                binding.progressBarSplash.progress = progress
                binding.loadingProgressTextSplash.text = progress.toString() + "%"
                progress += 2
                delay(progressDelay)
                // Speed and download checks run after every step, so their timing is only as fine
                // as the current delay.
                increaseSpeed()
                downloadCharactersAfterFetchingRemote(startTime)
            }

            viewModel.insertAchievements()
            viewModel.insertDailyTasks()

            // Navigation is deferred only when GDPR applies, is not yet accepted and its dialog is
            // open at this moment.
            if (viewModel.isUserNeedToShowGDPR()) {
                if (prefsRepository.getIsGdprAccepted()) {
                    nextNavigation()
                } else {
                    if (!isGdprDialogShowing) {
                        nextNavigation()
                    } else {
                        navigationWaitsForGdpr = true
                    }
                }
            } else {
                nextNavigation()
            }
        }
    }

    private fun downloadCharactersAfterFetchingRemote(startTime: Long) {
        val currentSessionTime = System.currentTimeMillis() - startTime
        // reload if user has slow/bad connection (but not too long) - or 0 characters after 8 seconds
        if (currentSessionTime > 6000 && !charactersStartedDownload) {
            viewModel.initCharactersFromServer {
                dataRestored = true
            }
            charactersStartedDownload = true
        }

        // The second fallback, after 8 s with nothing restored and an empty list, calls
        // updateCharactersFromServer once; clearing the flag stops repeats.
        if (currentSessionTime > 8000 && !dataRestored && isCharactersListEmpty) {
            viewModel.updateCharactersFromServer {}
            isCharactersListEmpty = false
        }

        // The normal path starts the download once the remote config fetch has succeeded; for
        // example, a success at 1.2 s means the 6 s fallback never fires.
        if (
            com.google.firebase.Firebase.remoteConfig.info.lastFetchStatus ==
            FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS &&
            !charactersStartedDownload
        ) {
            viewModel.initCharactersFromServer {
                dataRestored = true
            }
            charactersStartedDownload = true
        }
    }

    private fun setupAppLovin() {
        lifecycleScope.launch {
            // collectLatest cancels any unfinished handling when a new state arrives; each
            // Initialized emission shows the dialog again while GDPR is unaccepted.
            viewModel.getAppLovinInitialState().collectLatest { state ->
                when (state) {
                    AppLovinInitialized -> {
                        isAppLovinLoaded = true
                        if (!prefsRepository.getIsGdprAccepted()) {
                            isGdprDialogShowing = true
                            // The first callback stores GDPR acceptance; the second clears the
                            // showing flag and navigates if the loop already finished and is
                            // waiting.
                            viewModel.showGdprDialog(requireActivity(), {
                                isGdprDialogShowing = false
                                prefsRepository.acceptGdpr()
                            }, {
                                isGdprDialogShowing = false
                                if (navigationWaitsForGdpr) {
                                    nextNavigation()
                                }
                            })
                        }
                    }

                    AppLovinInitializing -> {
                        isAppLovinLoaded = false
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initPolicyText() {
        val context = requireContext()
        val termsUrl = context.getString(R.string.terms_link)
        val policyUrl = context.getString(R.string.policy_link)

        // The policy and terms URLs fill the splash_policy format, which is parsed as HTML;
        // LinkMovementMethod makes the links tappable.
        binding.splashPolicyText.text = Html.fromHtml(
            context.getString(R.string.splash_policy, policyUrl, termsUrl),
            Html.FROM_HTML_MODE_LEGACY
        )
        binding.splashPolicyText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun increaseSpeed() {
        if (speedBeenIncreased) return
        if (viewModel.canIncreaseLoadingSpeed() && dataRestored && isAppLovinLoaded) {
            // Long division: 200 becomes 25 ms, so the remaining steps run eight times faster.
            progressDelay /= 8
            speedBeenIncreased = true
            // Requested once here; nextNavigation requests it only if the speed-up never happened.
            applovinRewardRepository.createRewardedAd(requireActivity())
        }
    }

    /**
     * The "from" navigation argument, with null turned into an empty string so the comparisons
     * below are plain string checks.
     */
    private val cachedFromPush get() = SplashFragmentArgs.fromBundle(requireArguments()).from.orEmpty()
    private fun nextNavigation() {
        if (!speedBeenIncreased) applovinRewardRepository.createRewardedAd(requireActivity())
        // Holds the intent's action string, not the Intent itself.
        val intent = requireActivity().intent.action

        // A push counts if either the activity intent action or the cached argument names it.
        val startFromChatPush =
            intent == "ACTION_FROM_PUSH_TO_CHAT" || cachedFromPush == "ACTION_FROM_PUSH_TO_CHAT"
        val startFromShopPush =
            intent == "ACTION_FROM_PUSH_TO_SHOP" || cachedFromPush == "ACTION_FROM_PUSH_TO_SHOP"
        if (
            intent == "ACTION_FROM_PUSH_DAILY_REWARD" ||
            cachedFromPush == "ACTION_FROM_PUSH_DAILY_REWARD"
        ) {
            FirebaseEvents.itemEvents("notification_daily_reward_click")
        }
        // Bundle.getInt returns 0 for a missing key. The navigation argument is used when the
        // intent extras do not contain this key.
        val characterId = requireActivity().intent.extras
            ?.takeIf { it.containsKey("ACTION_FROM_PUSH_TO_CHAT") }
            ?.getInt("ACTION_FROM_PUSH_TO_CHAT")
            ?: SplashFragmentArgs.fromBundle(requireArguments()).characterId

        // launchWhenResumed holds the block until the fragment is resumed, so a loop that ends
        // while paused navigates only on return.
        lifecycleScope.launchWhenResumed {
            // An id of -1 means no character; a chat push with -1 then falls through to the shop
            // check and the default route.
            if (startFromChatPush && characterId != -1) {
                when {
                    viewModel.isUserSubscribed() -> openChat(characterId)

                    // A value of 2 defers to showStartingPaywall, where 1 opens the chat and
                    // anything else shows the paywall with the character id; any other value opens
                    // the chat directly.
                    RemoteConfigManager.showPaywallFromNotification == 2L -> {
                        when (RemoteConfigManager.showStartingPaywall()) {
                            1L -> openChat(characterId)
                            else -> showPaywall(this@SplashFragment, "after_splash_chat_push", characterId)
                        }
                    }
                    else -> openChat(characterId)
                }
            } else if (startFromShopPush) {
                FirebaseEvents.itemEvents("notification_free_gems_click")
                when {
                    viewModel.isUserSubscribed() -> goToShop(requireActivity())

                    RemoteConfigManager.showPaywallFromNotification == 2L -> {
                        when (RemoteConfigManager.showStartingPaywall()) {
                            1L -> goToShop(requireActivity())
                            else -> showPaywall(this@SplashFragment, "after_splash_shop_push")
                        }
                    }
                    else -> goToShop(requireActivity())
                }
            } else {
                // Without a created user, name entry comes first, whatever subscription or paywall
                // setting applies.
                if (prefsRepository.isUserCreated) {
                    if (viewModel.isUserSubscribed()) {
                        goToSearchPair(requireActivity())
                    } else {
                        // Mode 1 skips the paywall, 2 always shows it, 3 shows it only from the
                        // second app session on, and other values skip it.
                        when (RemoteConfigManager.showStartingPaywall()) {
                            1L -> goToSearchPair(requireActivity())
                            2L -> showPaywall(this@SplashFragment, "after_splash")
                            3L -> {
                                if (viewModel.getAppSessionNumber() <= 1) {
                                    goToSearchPair(requireActivity())
                                } else {
                                    showPaywall(this@SplashFragment, "after_splash")
                                }
                            }
                            else -> goToSearchPair(requireActivity())
                        }
                    }

                } else {
                    findNavController().navigate(R.id.enterNameFragment)
                }
            }
        }
    }

    private suspend fun openChat(characterId: Int) {
        FirebaseEvents.itemEvents("notification_message_click")
        // Suspends to load the character, which is passed as the "character" entry with
        // fromSnackbar set to false.
        val character = viewModel.getCharacterById(characterId)
        findNavController().navigate(
            R.id.chatFragment,
            bundleOf(
                "character" to character,
                "fromSnackbar" to false,
            )
        )
    }
}
