/*
 * Tracks free swipes in private shared preferences and decides when they refill. Each use lowers
 * the stored count, and reaching zero stamps the time. getResetTimeMillis adds a per-stage wait in
 * minutes to that stamp; a stored index picks the wait from remote or bundled swipe-time settings.
 * getAvailableSwipes returns unlimited for premium, otherwise the stored count, and refills to the
 * maximum once the reset time has passed.
 */
package app.repository

import android.content.Context
import android.util.Log
import app.auth.types.hasPremium
import app.generator.state.SettingsStore
import app.generator.state.TimerController
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.data.remoteconfig.SwipeTimeRemote as SwipeTimes
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigProvider
import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Управляет количеством бесплатных свайпов. */
class SwipeLimitManager(
    private val settings: SettingsStore,
    context: Context
) : TimerController {

    private val prefs = context.getSharedPreferences(
        "private_prefs",
        Context.MODE_PRIVATE
    )

    override fun useSwipe() {
        addSwipes(-1)
        // Reads clamp at zero, so a use made while already empty stamps the time again and pushes
        // the reset later.
        if (getFreeSwipesLeft() == 0) {
            prefs.edit()
                .putLong("LIMIT_REACHED_AT_MILLIS", System.currentTimeMillis())
                .apply()
        }
    }

    override fun getResetTimeMillis(): Long {
        val defaultConfig = RemoteConfigManager.defaults
        val gson = Gson()

        // Falls back to the bundled defaults when the remote value is blank, unparsable or unavailable
        val config: SwipeTimes = try {
            val swipeTimesString = ConfigProvider.getInstance().getString("SWIPE_TIMES")
            var parsed: SwipeTimes? = gson.fromJson(swipeTimesString, SwipeTimes::class.java)
            // A blank remote string is treated like a null parse result and replaced with the
            // bundled SWIPE_TIMES default.
            if (parsed == null || swipeTimesString.isBlank()) {
                parsed = gson.fromJson(defaultConfig["SWIPE_TIMES"] as String, SwipeTimes::class.java)
            }
            parsed!!
        } catch (e: IllegalStateException) {
            gson.fromJson(defaultConfig["SWIPE_TIMES"] as String, SwipeTimes::class.java)!!
        } catch (e: JsonParseException) {
            gson.fromJson(defaultConfig["SWIPE_TIMES"] as String, SwipeTimes::class.java)!!
        }

        // The index picks the wait for the current stage; for example, index 1 uses
        // secondSwipeMinutes, and any value above 4 or below 0 uses elseSwipeTimeMinutes.
        val resetTime = when (prefs.getInt("SWIPE_TIMES_INDEX", 0)) {
            0 -> config.firstSwipeMinutes
            1 -> config.secondSwipeMinutes
            2 -> config.thirdSwipeMinutes
            3 -> config.fourthSwipeMinutes
            4 -> config.fifthSwipeMinutes
            else -> config.elseSwipeTimeMinutes
        }
        val limitReached = prefs.getLong(
            "LIMIT_REACHED_AT_MILLIS",
            0L
        )

        // Minutes become milliseconds after the stamp: a stamp T with 30 minutes gives T +
        // 1800000. With no stamp the base is 0, so the reset time lies far in the past.
        return (limitReached + resetTime * 60 * 1000)
    }

    override fun refillSwipes() {
        addSwipes(getMaxFreeSwipes())
    }

    override fun getAvailableSwipes(): Int {
        // Premium returns before any stored count is read or changed.
        if (hasPremium()) return Int.MAX_VALUE
        val freeSwipesLeft = getFreeSwipesLeft()
        if (freeSwipesLeft > 0) return freeSwipesLeft

        // Remaining time is clamped at zero, so the reset counts as reached exactly when the reset
        // moment is now or already past.
        val timeRemainingMillis = maxOf(getResetTimeMillis() - System.currentTimeMillis(), 0L)
        val resetReached = timeRemainingMillis == 0L
        if (resetReached) {
            val max = getMaxFreeSwipes()
            // The count read here is clamped to 0, so after this add the stored value is exactly
            // max.
            addSwipes(max)
            return max
        }
        return 0
    }

    override fun returnSwipe() {
        addSwipes(1)
    }

    override fun topUpSwipes() {
        val freeSwipesLeft = getFreeSwipesLeft()
        if (freeSwipesLeft >= getMaxFreeSwipes()) return

        // Adds only the shortfall; for example, 3 left of a maximum of 10 adds 7, and a count at
        // or above the maximum is left untouched.
        addSwipes(getMaxFreeSwipes() - freeSwipesLeft)
    }

    private fun getFreeSwipesLeft() =
        maxOf(
            prefs.getInt(
                "FREE_SWIPES_LEFT",
                0
            ),
            0
        )

    private fun getMaxFreeSwipes(): Int {
        return if (prefs.getBoolean("IS_REMOTE_SWIPE_LIMIT_ENABLED", false)) {
            RemoteConfigManager.getMaxSwipes().toInt()
        } else {
            // With the flag off, the remote FIRST_COUNT_OF_SWIPES is used unless it is 0 or
            // fetching it throws IllegalStateException. In that case the bundled default, cast to
            // Long, applies.
            val defaultConfig = RemoteConfigManager.defaults
            (try {
                ConfigProvider.getInstance().getLong("FIRST_COUNT_OF_SWIPES").takeIf { it != 0L }
            } catch (e: IllegalStateException) {
                null
            }
                ?: defaultConfig["FIRST_COUNT_OF_SWIPES"]) as Long
        }.toInt()
    }

    private fun addSwipes(delta: Int) {
        // The base is the clamped count, so a negative stored value counts as 0 before the delta;
        // for example, a stored -1 plus 1 stores 1.
        val updated = getFreeSwipesLeft() + delta
        prefs.edit()
            .putInt("FREE_SWIPES_LEFT", updated)
            .apply()
        Log.d("search_pair", "Limit, after add($delta): ${getFreeSwipesLeft()}")
    }
}
