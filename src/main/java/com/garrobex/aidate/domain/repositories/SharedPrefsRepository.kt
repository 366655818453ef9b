/*
 * Declares app preferences: read-write properties for a JSON version string, the chat background
 * and the special deal start time. It adds flags, counters and day checks for policy, GDPR,
 * matches, coins, daily tasks, rewards, notifications and the user fingerprint.
 */
package com.garrobex.aidate.domain.repositories

interface SharedPrefsRepository {
    var femaleCharacterJsonVersion: String
    var chatBackground: Int
    var startSpecialDeal: Long
    val isUserCreated: Boolean
    val showNotificationDialogTimes: Int
    fun getAppSessionNumber(): Int
    /**
     * Like acceptPolicy, acceptGdpr and the other no-argument setters, it takes no value, so this
     * interface offers no call to clear the flag.
     */
    fun setUserCreated()
    fun getIsUserRestoredData(): Boolean
    fun setIsUserRestoredData()
    fun acceptPolicy()
    fun getAcceptPolicyState(): Boolean
    fun acceptGdpr()
    fun getIsGdprAccepted(): Boolean
    fun doesUserHaveMatch(): Boolean
    fun setUserHaveMatch()
    fun getToTakeGiftCoins(): Boolean
    fun setToTakeGiftCoins()
    fun getListIdsDailyTasks(): String
    fun getTodayForDailyTasks(key: String): Boolean
    fun getTodayForShowDailyRewardDialog(): Boolean
    fun getDayForStartRewards(): Int
    fun getFreeCoinsTime(): Long
    fun setFreeCoinsTime()
    fun setNumberOfCoinsTakenForReward(count: Int)
    fun arePushesEnabled(): Boolean
    fun getNotificationNumber(): Int
    fun increaseNotificationNumber()
    fun increaseShowNotificationDialogTimes()
    fun getUserFingerprint(): String
    fun setUserFingerprint(fingerprint: String)
    fun saveOnlineCharacterId(id: Int)
}
