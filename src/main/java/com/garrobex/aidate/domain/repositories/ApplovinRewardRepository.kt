/*
 * Declares one call that creates a rewarded ad for a given Activity.
 */
package com.garrobex.aidate.domain.repositories

import android.app.Activity

interface ApplovinRewardRepository {
    fun createRewardedAd(activity: Activity)
}
