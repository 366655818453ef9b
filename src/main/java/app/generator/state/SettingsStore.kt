/*
 * Declares flat accessors over stored flags, counters and times. Most come as get/set or is/set
 * pairs. The increment members change a counter in place and return nothing.
 */
package app.generator.state

/** The app's stored settings and counters (implemented by app.repository.PreferencesStore). */
interface SettingsStore {
    /**
     * The version is a String, so any ordering of versions has to be done by the caller.
     */
    fun getFemaleJsonVersion(): String
    fun setFemaleJsonVersion(version: String)
    fun getGenerationCharacterCount(): Int
    fun incrementGenerationCharacterCount()
    fun incrementAppSession()
    fun setUserRestoredData()
    fun isUserRestoredData(): Boolean
    fun setUserCreated()
    fun isUserCreated(): Boolean
    fun setFirstMatchesShown()
    fun isUserFirstMatches(): Boolean
    fun setUserUserFirstMatches()
    fun isUserUserFirstMatches(): Boolean
    fun isChatSoundEnabled(): Boolean
    fun setChatSoundEnabled(isEnabled: Boolean)
    fun getChatBackground(): Int
    fun setChatBackground(chatBackground: Int)
    fun getOpenedProfilesByCoinsCount(): Int
    /**
     * Several flags, such as this one and setUserCreated, have only a setter with no argument, so
     * once set they are not unset here.
     */
    fun setSwipesPageOpened()
    fun consumeSwipeAnimationFlag(): Boolean
    fun getLastClaimDay(): Int
    fun getLastSwipeTimeMillis(): Long
    fun setLastSwipeTimeMillis(timeMillis: Long)
    fun isPushesEnabled(): Boolean
    fun setPushesEnabled(isEnabled: Boolean)
    fun getTodayDayOfYear(): Int
    fun getTodayKey(): Int
    /**
     * Times go in as millisecond Longs, while the matching day readers return Int values.
     */
    fun setTodayTimestamp(time: Long)
    fun getLastClaimDayOfYear(): Int
    fun setLastClaimDayTimestamp(time: Long)
    fun getUserFingerprint(): String
    fun setUserFingerprint(fingerprint: String)
    fun getNotificationNumber(): Int
    fun incrementNotificationNumber()
    fun getNotificationDialogTimes(): Int
    fun incrementNotificationDialogTimes()
    /**
     * This is the one member that resets everything at once; the others each touch a single key.
     */
    fun clearAllPreferences()
    fun setPosition(position: Int)
}
