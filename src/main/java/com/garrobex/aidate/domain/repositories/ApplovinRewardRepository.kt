package com.garrobex.aidate.domain.repositories

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

interface ApplovinRewardRepository {
    val rewardAdStatus: StateFlow<RewardAdStatus>
    fun createRewardedAd(activity: Activity)
}
