/*
 * Gatekeeper and helpers for local push notifications. canShowPush combines the system
 * notification switch, an in-app preference, the app's foreground state, the phone call state and
 * a 10:00 to 22:59 local time window. showNotification rechecks that gate before posting on a
 * single high-importance channel. isAllowedPeriod, getDelayForStartOfNextDay and
 * delayForExtraCharacterMessageNotification help callers pick times and delays in milliseconds.
 */
package com.garrobex.aidate.data.notifications

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat

import com.apphud.sdk.managers.RequestManager
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.data.repositoriesimpl.SharedPrefsRepositoryImpl

import java.util.Calendar
import java.util.Date

object NotificationUtils {
    private const val CHANEL_ID = "Default"

    const val TIME_OF_START_NOTIFICATION = 10

    const val FIFTEEN_MINUTES_IN_MILLISECONDS = 1000 * 60 * 15L
    private const val FIVE_MINUTES_IN_MILLISECONDS = 1000 * 60 * 5L
    private const val MILLISECONDS_IN_HOUR = 1000 * 60 * 60L

    fun showNotification(
        context: Context, notificationId: Int,
        pendingIntent: PendingIntent,
        tittle: String, content: String
    ) {
        // The gate is checked again here even though the workers test it first, so direct callers
        // also respect it.
        if (!canShowPush(context)) return

        val notification = NotificationCompat.Builder(context, CHANEL_ID)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_for_notification)
            .setColor(context.getColor(R.color.orange_200))
            .setContentTitle(tittle)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created before each notify call, because a notification posted to a
        // missing channel is not shown on API 26 and up, and re-creating an existing channel only
        // updates its name.
        createMainNotificationChanel(context)
        notificationManager.notify(notificationId, notification)
    }

    private fun isCallState(context: Context): Boolean {
        // From API 31, reading callState requires the READ_PHONE_STATE permission. This path
        // returns false instead, so calls never block a push on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return false

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return false
        val callState = telephonyManager.callState
        return callState == TelephonyManager.CALL_STATE_RINGING
                || callState == TelephonyManager.CALL_STATE_OFFHOOK
    }

    fun isImportanceForeground(): Boolean {
        // getMyMemoryState fills the given object for this process, and its importance equals
        // IMPORTANCE_FOREGROUND while the app is in the foreground.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** Allow push only between times [TIME_OF_START_NOTIFICATION] and 23:00 */
    private fun isDay(): Boolean {
        val calendar = Calendar.getInstance()
        val hourOfDay = calendar[Calendar.HOUR_OF_DAY]

        // The inclusive range 10..22 covers 10:00 through 22:59. At 23:05 the hour is 23, so the
        // push is blocked.
        return hourOfDay in TIME_OF_START_NOTIFICATION..22
    }

    private fun areNotificationsEnabled(): Boolean {
        // This reads the context held by Apphud's RequestManager rather than a context passed in
        // by the caller.
        val manager = RequestManager.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        return manager.areNotificationsEnabled()
    }

    private fun arePushesEnabledInSettings(context: Context): Boolean {
        val sharedPrefsRepository = SharedPrefsRepositoryImpl(context)
        return sharedPrefsRepository.arePushesEnabled()
    }

    fun canShowPush(context: Context): Boolean {
        // Checks run top to bottom, and the first failing one returns false.
        return when {
            !areNotificationsEnabled() -> false
            !arePushesEnabledInSettings(context) -> false
            isImportanceForeground() -> false // in this state we do not show a push notification until the user closes the app
            isCallState(context) -> false // Do not show push if there is a call
            !isDay() -> false
            else -> true
        }
    }

    /**
     * @param scheduleTime - time in milliseconds from 01.01.1970
     */
    fun isAllowedPeriod(scheduleTime: Long): Boolean {
        val calendar = Calendar.getInstance()
        // Uses the device's default time zone. For example, a scheduleTime at 22:30 gives hour 22
        // and is allowed, while 23:10 gives 23 and is not.
        calendar.time = Date(scheduleTime)
        return calendar[Calendar.HOUR_OF_DAY] in TIME_OF_START_NOTIFICATION..22
    }

    /**
     * @return
     * delay for next periodic job start in milliseconds
     */
    fun getDelayForStartOfNextDay(startingTimeNotification: Int): Long {
        val currentTime = Calendar.getInstance()
        // Builds today's date at startingTimeNotification:00:00, keeping the current milliseconds,
        // which the second calendar clears.
        currentTime[Calendar.HOUR_OF_DAY] = startingTimeNotification
        currentTime[Calendar.MINUTE] = 0
        currentTime[Calendar.SECOND] = 0
        val currentTimeInMillis = System.currentTimeMillis()

        // If that moment is still ahead, the delay is the gap to it. At 08:30 with start hour 10,
        // it returns about 90 minutes.
        return if (currentTime.timeInMillis > currentTimeInMillis) {
            val delayInMillis: Long = currentTime.timeInMillis - currentTimeInMillis
            delayInMillis
        } else {
            val c = Calendar.getInstance()
            c[Calendar.HOUR_OF_DAY] = startingTimeNotification
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
            // Otherwise the delay runs to the same hour tomorrow. At 15:00 with start hour 10, it
            // is 19 hours.
            c.add(Calendar.DAY_OF_YEAR, 1)
            val newDate = c.time
            println(newDate)
            val delayInMillis: Long = c.timeInMillis - currentTimeInMillis
            delayInMillis
        }
    }

    private fun createMainNotificationChanel(context: Context) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val name = context.getString(R.string.notification_chanel_default)

        val channel = NotificationChannel(CHANEL_ID, name, importance)

        // Register the channel with the system
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * @param numberOfNotification - number of d.b. pushes.
     */
    fun delayForExtraCharacterMessageNotification(numberOfNotification: Int) : Long {
        // The first three pushes use fixed delays of 5 minutes, 15 minutes and 1 hour. Any other
        // count, including 0 or a negative value, takes its delay from remote config.
        return when (numberOfNotification) {
            1 -> FIVE_MINUTES_IN_MILLISECONDS
            2 -> FIFTEEN_MINUTES_IN_MILLISECONDS
            3 -> MILLISECONDS_IN_HOUR
            else -> RemoteConfigManager.getExtraMessageNotificationDelay()
        }
    }
}
