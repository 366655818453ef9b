/*
 * Keeps the app's settings and counters in the private SharedPreferences file behind the
 * SettingsStore interface. Each getter supplies its own default for a missing key. Each setter
 * writes through apply, so the next read sees the new value at once while the disk write runs in
 * the background. Two settings take their default from Firebase Remote Config, with a local
 * defaults map as fallback, and clearAllPreferences resets this file along with several others.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.generator.state.SettingsStore
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar
import java.util.Date

class PreferencesStore(
    private val context: Context,
) : SettingsStore {

    /**
     * Every accessor here uses this one file, and clearAllPreferences also clears it by name.
     */
    private val preferences: SharedPreferences = context
        .getSharedPreferences("private_prefs", Context.MODE_PRIVATE)

    override fun getFemaleJsonVersion(): String =
        preferences.getString("FEMALE_JSON_VERSION", "0") ?: "0"

    override fun setFemaleJsonVersion(version: String) {
        preferences.edit().putString("FEMALE_JSON_VERSION", version).apply()
    }

    override fun getGenerationCharacterCount(): Int =
        preferences.getInt("GENERATION_CHARACTER_COUNT", 0)

    /**
     * The count is read and then written back one higher, so 4 becomes 5, and a missing key counts
     * from 0.
     */
    override fun incrementGenerationCharacterCount() {
        val current = getGenerationCharacterCount()
        preferences.edit().putInt("GENERATION_CHARACTER_COUNT", current + 1).apply()
    }

    override fun incrementAppSession() {
        val current = preferences.getInt("APP_SESSION", 0)
        preferences.edit().putInt("APP_SESSION", current + 1).apply()
    }

    override fun setUserRestoredData() {
        preferences.edit().putBoolean("IS_USER_RESTORED_DATA", true).apply()
    }

    override fun isUserRestoredData(): Boolean =
        preferences.getBoolean("IS_USER_RESTORED_DATA", false)

    override fun setUserCreated() {
        preferences.edit().putBoolean("KEY_USER_IS_CREATED", true).apply()
    }

    override fun isUserCreated(): Boolean =
        preferences.getBoolean("KEY_USER_IS_CREATED", false)

    override fun setFirstMatchesShown() {
        preferences.edit().putBoolean("USER_FIRST_MATCHES", true).apply()
    }

    override fun isUserFirstMatches(): Boolean =
        preferences.getBoolean("USER_FIRST_MATCHES", false)

    override fun setUserUserFirstMatches() {
        preferences.edit().putBoolean("USER_USER_FIRST_MATCHES", true).apply()
    }

    override fun isUserUserFirstMatches(): Boolean =
        preferences.getBoolean("USER_USER_FIRST_MATCHES", false)

    /**
     * Once setChatSoundEnabled has run, the stored choice wins. Until then the default comes from
     * Remote Config, where 0 counts as unset and is replaced by the local defaults entry, which
     * must be a Long or the cast throws. A value of 2 gives true, and any other value gives false.
     */
    override fun isChatSoundEnabled(): Boolean {
        val remoteDefault = try {
            val configValue = FirebaseRemoteConfig.getInstance().getLong("DEFAULT_ENABLE_SOUND_IN_SETTING")
            if (configValue == 0L) {
                RemoteConfigManager.defaults["DEFAULT_ENABLE_SOUND_IN_SETTING"] as Long
            } else {
                configValue
            }
        } catch (e: IllegalStateException) {
            // Firebase throws this when it is not initialized, and the local default is used
            // instead.
            RemoteConfigManager.defaults["DEFAULT_ENABLE_SOUND_IN_SETTING"] as Long
        } == 2L

        return preferences.getBoolean("ENABLED_CHAT_SOUND_STATE", remoteDefault)
    }

    override fun setChatSoundEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean("ENABLED_CHAT_SOUND_STATE", isEnabled).apply()
    }

    /**
     * Uses the same fallback chain as isChatSoundEnabled, but narrows the Long to an Int and uses
     * it as is. A config of 3 makes 3 the default background until setChatBackground stores a
     * value.
     */
    override fun getChatBackground(): Int {
        val defaultBgFromRemote = try {
            val configValue = FirebaseRemoteConfig.getInstance().getLong("SHOW_AVATAR_CHAT_BG")
            if (configValue == 0L) {
                RemoteConfigManager.defaults["SHOW_AVATAR_CHAT_BG"] as Long
            } else {
                configValue
            }
        } catch (e: IllegalStateException) {
            RemoteConfigManager.defaults["SHOW_AVATAR_CHAT_BG"] as Long
        }.toInt()

        return preferences.getInt("CHAT_BACKGROUND", defaultBgFromRemote)
    }

    override fun setChatBackground(chatBackground: Int) {
        preferences.edit().putInt("CHAT_BACKGROUND", chatBackground).apply()
    }

    override fun getOpenedProfilesByCoinsCount(): Int =
        preferences.getInt("COUNT_OF_OPENED_PROFILES_BY_COINS", 0)

    /**
     * Stores a fixed 2 rather than adding to the count, so repeated calls leave it at 2.
     */
    override fun setSwipesPageOpened() {
        preferences.edit().putInt("COUNT_OF_OPEN_SWIPES_PAGE", 2).apply()
    }

    /**
     * Returns true on the first call and false afterwards, because the default is true and a true
     * read is flipped to false. Clearing preferences makes it true again.
     */
    override fun consumeSwipeAnimationFlag(): Boolean {
        val flag = preferences.getBoolean("SHOW_SWIPE_ANIMATION", true)
        if (flag) {
            preferences.edit().putBoolean("SHOW_SWIPE_ANIMATION", false).apply()
        }
        return flag
    }

    /**
     * This is an int stored directly, separate from the timestamp read by getLastClaimDayOfYear.
     */
    override fun getLastClaimDay(): Int =
        preferences.getInt("KEY_LAST_CLAIM_DAY", 0)

    override fun getLastSwipeTimeMillis(): Long =
        preferences.getLong("LAST_SWIPE_TIME_MILLIS", 0L)

    override fun setLastSwipeTimeMillis(timeMillis: Long) {
        preferences.edit().putLong("LAST_SWIPE_TIME_MILLIS", timeMillis).apply()
    }

    override fun isPushesEnabled(): Boolean =
        preferences.getBoolean("PUSHES_ENABLED", true)

    override fun setPushesEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean("PUSHES_ENABLED", isEnabled).apply()
    }

    /**
     * Converts the stored epoch millis to a day of the year, from 1 to 366, in the device's
     * default time zone. A stamp on the tenth day of the year gives 10, and 0 remains the
     * never-set marker.
     */
    override fun getTodayDayOfYear(): Int {
        val timestamp = preferences.getLong("TIMESTAMP_KEY_TODAY", 0L)
        if (timestamp == 0L) return 0

        val storedDate = Date(timestamp)
        val calendar = Calendar.getInstance().apply { time = storedDate }
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    override fun getTodayKey(): Int =
        preferences.getInt("KEY_TODAY", 0)

    override fun setTodayTimestamp(time: Long) {
        preferences.edit().putLong("TIMESTAMP_KEY_TODAY", time).apply()
    }

    /**
     * Uses the same conversion as getTodayDayOfYear on the last-claim stamp. Only the day of the
     * year is kept, so two stamps a year apart give the same number.
     */
    override fun getLastClaimDayOfYear(): Int {
        val timestamp = preferences.getLong("TIMESTAMP_KEY_LAST_CLAIM_DAY", 0L)
        if (timestamp == 0L) return 0

        val storedDate = Date(timestamp)
        val calendar = Calendar.getInstance().apply { time = storedDate }
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    override fun setLastClaimDayTimestamp(time: Long) {
        preferences.edit().putLong("TIMESTAMP_KEY_LAST_CLAIM_DAY", time).apply()
    }

    /**
     * initial_fingerprint is the not-yet-set marker that LikeNotifyCoroutine checks before
     * uploading to Firestore.
     */
    override fun getUserFingerprint(): String =
        preferences.getString("USER_FINGERPRINT", "initial_fingerprint") ?: "initial_fingerprint"

    override fun setUserFingerprint(fingerprint: String) {
        preferences.edit().putString("USER_FINGERPRINT", fingerprint).apply()
    }

    /**
     * The count starts at 1 rather than 0, so a read before any increment gives 1 and one
     * increment makes it 2.
     */
    override fun getNotificationNumber(): Int =
        preferences.getInt("NOTIFICATION_NUMBER", 1)

    override fun incrementNotificationNumber() {
        val current = preferences.getInt("NOTIFICATION_NUMBER", 1)
        preferences.edit().putInt("NOTIFICATION_NUMBER", current + 1).apply()
    }

    override fun getNotificationDialogTimes(): Int =
        preferences.getInt("KEY_NOTIFICATION_DIALOG_TIMES", 0)

    override fun incrementNotificationDialogTimes() {
        val current = getNotificationDialogTimes()
        preferences.edit().putInt("KEY_NOTIFICATION_DIALOG_TIMES", current + 1).apply()
    }

    /**
     * Clears this file first and then four named files, and since private_prefs is the same file
     * as the field it is cleared twice. Afterwards every getter returns its default, so the
     * fingerprint reads initial_fingerprint again.
     */
    override fun clearAllPreferences() {
        preferences.edit().clear().apply()
        context.getSharedPreferences("paywall_images", Context.MODE_PRIVATE)
            .edit().clear().apply()
        context.getSharedPreferences("private_prefs", Context.MODE_PRIVATE)
            .edit().clear().apply()
        context.getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE)
            .edit().clear().apply()
        context.getSharedPreferences("subs", Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    /** Who the user wants to meet, as an Audience pos (SettingsPositionSelector). */
    override fun setPosition(position: Int) {
        // Stored as a raw int, with no range check here.
        preferences.edit().putInt("AUDIENCE_POSITION", position).apply()
    }
}
