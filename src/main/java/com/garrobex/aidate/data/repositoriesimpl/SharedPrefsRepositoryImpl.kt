package com.garrobex.aidate.data.repositoriesimpl

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.repository.PreferencesStore
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import java.util.Calendar

/** The app's stored settings and counters; the flags the start reads go through PreferencesStore. */
class SharedPrefsRepositoryImpl(private val context: Context) : SharedPrefsRepository {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The flags the start's SettingsStore reads are kept by that store, so both answer alike. */
    private val store = PreferencesStore(context)

    private fun today(): String = Calendar.getInstance().let {
        "${it.get(Calendar.YEAR)}-${it.get(Calendar.DAY_OF_YEAR)}"
    }

    override var femaleCharacterJsonVersion: String
        get() = prefs.getString("FEMALE_JSON_VERSION", "") ?: ""
        set(value) = prefs.edit().putString("FEMALE_JSON_VERSION", value).apply()

    override var chatBackground: Int
        get() = prefs.getInt("CHAT_BACKGROUND", 0)
        set(value) = prefs.edit().putInt("CHAT_BACKGROUND", value).apply()

    override var startSpecialDeal: Long
        get() = prefs.getLong("START_SPECIAL_DEAL", 0L)
        set(value) = prefs.edit().putLong("START_SPECIAL_DEAL", value).apply()

    override val isUserCreated: Boolean get() = store.isUserCreated()

    override val showNotificationDialogTimes: Int get() = store.getNotificationDialogTimes()

    init {
        // One instance per process (a Koin single): each start counts as one more session.
        prefs.edit().putInt("APP_SESSION", getAppSessionNumber() + 1).apply()
    }

    override fun getAppSessionNumber(): Int = prefs.getInt("APP_SESSION", 0)

    override fun setUserCreated() = store.setUserCreated()

    override fun getIsUserRestoredData(): Boolean = store.isUserRestoredData()

    override fun setIsUserRestoredData() = store.setUserRestoredData()

    override fun acceptPolicy() = prefs.edit().putBoolean("POLICY_ACCEPTED", true).apply()

    override fun getAcceptPolicyState(): Boolean = prefs.getBoolean("POLICY_ACCEPTED", false)

    override fun acceptGdpr() = prefs.edit().putBoolean("GDPR_ACCEPTED", true).apply()

    override fun getIsGdprAccepted(): Boolean = prefs.getBoolean("GDPR_ACCEPTED", false)

    override fun doesUserHaveMatch(): Boolean = prefs.getBoolean("USER_HAVE_MATCH", false)

    override fun setUserHaveMatch() = prefs.edit().putBoolean("USER_HAVE_MATCH", true).apply()

    override fun getToTakeGiftCoins(): Boolean = prefs.getBoolean("GIFT_COINS_TAKEN", false)

    override fun setToTakeGiftCoins() = prefs.edit().putBoolean("GIFT_COINS_TAKEN", true).apply()

    override fun getListIdsDailyTasks(): String = prefs.getString("DAILY_TASK_IDS", DAILY_TASK_IDS) ?: DAILY_TASK_IDS

    /** Whether [key] was asked for before; the first call for a key answers false and marks it. */
    override fun getTodayForDailyTasks(key: String): Boolean {
        val seen = prefs.getBoolean(key, false)
        if (!seen) prefs.edit().putBoolean(key, true).apply()
        return seen
    }

    /** True on the first call of each day. */
    override fun getTodayForShowDailyRewardDialog(): Boolean =
        !getTodayForDailyTasks(today() + "daily_reward_dialog")

    /** The day of the year the reward ladder started; today on the first call. */
    override fun getDayForStartRewards(): Int {
        if (!prefs.contains("DAY_START_REWARDS")) {
            prefs.edit().putInt("DAY_START_REWARDS", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).apply()
        }
        return prefs.getInt("DAY_START_REWARDS", 0)
    }

    /** When the free gems unlock again, in epoch millis. */
    override fun getFreeCoinsTime(): Long = prefs.getLong("FREE_COINS_TIME", 0L)

    override fun setFreeCoinsTime() =
        prefs.edit().putLong("FREE_COINS_TIME", System.currentTimeMillis() + FREE_COINS_COOLDOWN).apply()

    override fun setNumberOfCoinsTakenForReward(count: Int) =
        prefs.edit().putInt("COINS_TAKEN_FOR_REWARD", count).apply()

    override fun arePushesEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    override fun getNotificationNumber(): Int = prefs.getInt("NOTIFICATION_NUMBER", 1)

    override fun increaseNotificationNumber() =
        prefs.edit().putInt("NOTIFICATION_NUMBER", getNotificationNumber() + 1).apply()

    override fun increaseShowNotificationDialogTimes() =
        store.incrementNotificationDialogTimes()

    /** The backups of matches and gallery and remove-data read the fingerprint from that store too. */
    override fun getUserFingerprint(): String = store.getUserFingerprint()

    override fun setUserFingerprint(fingerprint: String) = store.setUserFingerprint(fingerprint)

    override fun saveOnlineCharacterId(id: Int) = prefs.edit().putInt("ONLINE_CHARACTER_ID", id).apply()

    private companion object {
        const val PREFS_NAME = "app_prefs"
        /** The daily tasks that count (DailyTasksRepositoryImpl: hard 1-2, easy 101-104), a JSON array. */
        const val DAILY_TASK_IDS = "[1,2,101,102,103,104]"
        const val FREE_COINS_COOLDOWN = 4 * 60 * 60 * 1000L
    }
}
