/*
 * Holds one daily reward slot's coin amounts and its today and claimed flags.
 */
package app.entity

data class DailyRewardEntity(
    val id: Int,
    val coinCount: Int,
    val premiumCoinCount: Int,
    val isToday: Boolean,
    val isRewarded: Boolean,
)
