package com.garrobex.aidate.data.notifications

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * The push intents the workers call `MainActivity.getMainActivity*Intent`: they open the launcher
 * (SplashActivity), which reads the action and routes on to MainActivity's chat or daily reward.
 * Built by class name, so they do not need the activities to be in the build.
 */
object PushIntents {
    private const val SPLASH = "com.garrobex.aidate.presentation.SplashActivity"

    private fun push(context: Context, action: String?): Intent =
        Intent(action).setComponent(ComponentName(context, SPLASH))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    fun getMainActivityChatIntent(context: Context, chatId: Int): Intent =
        push(context, "ACTION_FROM_PUSH_TO_CHAT").putExtra("ACTION_FROM_PUSH_TO_CHAT", chatId)

    fun getMainActivityDailyRewardIntent(context: Context): Intent =
        push(context, "ACTION_FROM_PUSH_DAILY_REWARD")

    fun getMainActivityShopIntent(context: Context): Intent =
        push(context, "ACTION_FROM_PUSH_TO_SHOP")

    fun getMainActivityIntent(context: Context): Intent = push(context, null)
}
