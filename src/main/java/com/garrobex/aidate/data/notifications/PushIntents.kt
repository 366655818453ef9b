package com.garrobex.aidate.data.notifications

import android.content.Context
import android.content.Intent
import com.garrobex.aidate.presentation.SplashActivity

/**
 * The push intents the workers call `MainActivity.getMainActivity*Intent`: they open the launcher
 * (SplashActivity), which reads the action and routes on to MainActivity's chat or daily reward.
 */
object PushIntents {
    private fun push(context: Context, action: String?): Intent =
        Intent(context, SplashActivity::class.java).setAction(action)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    fun getMainActivityChatIntent(context: Context, chatId: Int): Intent =
        push(context, "ACTION_FROM_PUSH_TO_CHAT").putExtra("ACTION_FROM_PUSH_TO_CHAT", chatId)

    fun getMainActivityDailyRewardIntent(context: Context): Intent =
        push(context, "ACTION_FROM_PUSH_DAILY_REWARD")

    fun getMainActivityShopIntent(context: Context): Intent =
        push(context, "ACTION_FROM_PUSH_TO_SHOP")

    fun getMainActivityIntent(context: Context): Intent = push(context, null)
}
