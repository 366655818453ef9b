/*
 * Holds a reward's coin counts; only isToday and isRewarded can change after construction.
 */
package com.garrobex.aidate.domain.enteties

data class DailyReward(
    val id: Int,
    val coinCount: Int,
    val premiumCoinCount: Int,
    var isToday: Boolean,
    var isRewarded: Boolean,
)
