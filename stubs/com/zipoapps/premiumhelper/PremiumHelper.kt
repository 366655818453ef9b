// Stand-in for the premium/ads SDK (PremiumHelper): keeps the configuration the app starts it with,
// answers unpaid (only a test's own setPremiumForTest call grants premium), shows no ads (a
// rewarded ad ends unwatched), keeps the "intro complete" flag in its own preferences, and logs
// its analytics events to logcat.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.zipoapps.premiumhelper.configuration.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.ui.rate.g_2
import com.zipoapps.premiumhelper.util.HappyMomentHelper

class PremiumHelper private constructor(
    val application: Application,
    val configuration: PremiumHelperConfiguration,
) {
    private var premium = false
    private val prefs = application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)
    val analytics = Analytics()
    val preferences = Preferences()

    /** The rate helper; g(activity, fromRate) opens the app's store page. */
    val d = RateHelper()

    /** The happy-moment prompt. */
    val k = HappyMomentHelper()

    /** The offer screens; g(activity, theme, callback) would show one: nothing is sold here. */
    val o = Offers()

    /** The legal pages; x0(context) opens the terms and conditions. */
    val A_3 = Legal()

    /** The SDK's rate-flow state; the rate result tells it p.d.c() (nothing is kept here). */
    val p = RateFlow()

    fun hasPremium(): Boolean = premium

    /** Opens the privacy policy. */
    fun i(activity: Activity) {
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(configuration.privacyUrl))) }
    }

    /** Only tests call this: the app itself never grants premium. */
    fun setPremiumForTest(value: Boolean) {
        premium = value
    }

    var isIntroComplete: Boolean
        get() = prefs.getBoolean(INTRO_COMPLETE, false)
        set(value) = prefs.edit().putBoolean(INTRO_COMPLETE, value).apply()

    /** Opens the mail app with a message to the support address. */
    fun sendSupportEmail(activity: Activity, email: String, subject: String? = null, body: String? = null) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        runCatching { activity.startActivity(intent) }
    }

    /** The rate-us dialog: here it opens the app's store page. */
    fun showRateDialog(fragmentManager: androidx.fragment.app.FragmentManager) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + application.packageName))
        runCatching { application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** A rewarded ad: none is shown here, so it ends unwatched and [onRewarded] is never called. */
    fun showRewardedAd(activity: Activity, onRewarded: () -> Unit) {
        Log.d("PremiumHelper", "rewarded ad not shown")
    }

    /** Keeps the next return to the app from counting as a new start (nothing to skip here). */
    fun ignoreNextAppStart() {
        Log.d("PremiumHelper", "ignore next app start")
    }

    /** The SDK's logger: to logcat. */
    fun e() = Logger

    /** Consumes the user's purchases (secret settings); the unpaid stand-in has none. */
    suspend fun consumeAll(): Boolean = false

    object Logger {
        fun log(message: String) = Log.d("PremiumHelper", message)
    }

    class Analytics {
        var lastPurchaseSource: String? = null
        private val loggedOnce = mutableSetOf<String>()

        fun logEvent(name: String) {
            Log.d("PremiumHelper", "event $name")
        }

        fun logEvent(name: String, params: android.os.Bundle) {
            Log.d("PremiumHelper", "event $name $params")
        }

        fun logEventOnce(name: String) {
            if (loggedOnce.add(name)) logEvent(name)
        }
    }

    inner class Preferences {
        /** The user's answer to rate-us ("positive", ...), read back as "rate_intent". */
        fun saveRateResult(result: String) = prefs.edit().putString("rate_intent", result).apply()

        fun put(value: Long, key: String) = prefs.edit().putLong(key, value).apply()

        /** The stored string under key, or default. */
        fun b(source: Preferences, key: String, default: String): String = prefs.getString(key, default) ?: default
    }

    inner class RateHelper {
        fun g(activity: Activity, fromRate: Boolean) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            runCatching { activity.startActivity(intent) }
        }

        /** The rate-us dialog: not shown here, so the flow goes straight on to the listener. */
        fun f(fragmentManager: androidx.fragment.app.FragmentManager, theme: Int, source: String, listener: g_2) {
            listener.function?.invoke()
        }
    }

    inner class Legal {
        fun x0(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(configuration.termsUrl))
            runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }
    }

    class RateFlow {
        val d = Step()

        class Step {
            fun c() = Log.d("PremiumHelper", "rate flow done")
        }
    }

    class Offers {
        fun g(activity: Activity, theme: Int, callback: PremiumResultCallback) {
            Log.d("PremiumHelper", "offer not shown")
        }
    }

    companion object {
        const val INTRO_COMPLETE = "intro_complete"
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper is not initialized")

        @JvmStatic
        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, configuration)
        }
    }
}
