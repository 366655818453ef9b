/*
 * Decides where the app goes after the splash screen. onCreate starts loading with the creation
 * time, and n() logs analytics for push clicks. Once the activity is resumed, n() either opens the
 * chat for the character named in a push, sends an existing user to MainActivity, or hands control
 * to the base class's n().
 */
package com.garrobex.aidate.presentation

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.startup.startLoading
import onboarding.OnboardingViewModel

class SplashActivity : PHSplashActivity() {
    /**
     * Koin-provided ViewModel whose characterRepository and preferences are read by both
     * navigation paths.
     */
    val splashViewModel: OnboardingViewModel by viewModel()

    var shouldRunSplash = true

    var isLaunched = false

    var hasNavigated = false

    var loadingAttempts = 0

    // Loads the character from the push and opens its chat in MainActivity
    private suspend fun openChatFromPush(characterId: Int) {
        val bundle =
            Bundle().apply {
                putInt("item", 1)
            }
        Firebase.analytics.logEvent("notification_message_click", bundle)
        // Suspending lookup that runs inside the coroutine launched in n(), so the intent is built
        // only after it returns.
        val character = splashViewModel.characterRepository.getCharacterById(characterId)
        val intent =
            Intent(this, MainActivity::class.java).apply {
                action = "ACTION_FROM_PUSH_TO_CHAT"
                putExtra("ACTION_FROM_PUSH_TO_CHAT", characterId)
                putExtra("character", character)
                putExtra("fromSnackbar", false)
                // NEW_TASK plus CLEAR_TASK clears the existing task, so Back does not return to
                // the splash screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        m(intent)
    }
    override val l: Boolean = true


    val splashDelayMillis = 200L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before launching so startLoading gets the onCreate time, not the time the
        // coroutine first runs.
        val startTime = System.currentTimeMillis()
        lifecycleScope.launch { startLoading(startTime) }
    }
    override fun n() {
        // A push can be marked either by the intent action or by the "from" extra, so both are
        // checked; orEmpty turns a missing extra into a plain non-match.
        val fromExtra = intent.getStringExtra("from").orEmpty()
        val shouldOpenChatFromPush =
            intent.action == "ACTION_FROM_PUSH_TO_CHAT" || fromExtra == "ACTION_FROM_PUSH_TO_CHAT"
        val isDailyRewardPush =
            intent.action == "ACTION_FROM_PUSH_DAILY_REWARD" || fromExtra == "ACTION_FROM_PUSH_DAILY_REWARD"
        if (isDailyRewardPush) {
            Firebase.analytics.logEvent(
                "notification_daily_reward_click",
                Bundle().apply {
                    putInt("item", 1)
                }
            )
        }
        // Gives -1 when there are no extras or no such key; that value sends navigation to the
        // else branch.
        val chatCharacterId =
            intent.extras?.getInt("ACTION_FROM_PUSH_TO_CHAT", -1) ?: -1
        lifecycleScope.launch {
            // Navigates only once the activity is resumed
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                when {
                    // Both checks are needed: a chat-push action without an id (-1) falls through
                    // to the else branch.
                    shouldOpenChatFromPush && chatCharacterId != -1 -> {
                        openChatFromPush(chatCharacterId)
                    }

                    else -> {
                        // Users with an existing profile go to MainActivity at position 0; anyone
                        // else gets the base class's flow.
                        if (splashViewModel.preferences.isUserCreated()) {
                            val navigateToMain =
                                Intent(this@SplashActivity, MainActivity::class.java).apply {
                                    putExtra("position", 0)
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                            m(navigateToMain)
                        } else {
                            super.n()
                        }
                    }
                }
            }
        }
    }
}
