/*
 * Decides whether and when a notification may appear, and posts it. showNotification first calls
 * canShowNotification, which requires enabled notifications, a not-false PUSHES_ENABLED flag, a
 * process not in the foreground, no active call before API 31, and a local hour from 10 to 22. The
 * delay helpers return milliseconds.
 */
package notifications.continuations

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar
import java.util.Date

object NotificationHelper {
    @JvmStatic
    fun canShowNotification(context: Context): Boolean {
        val systemService = context.getSystemService("notification")
        if (!(systemService as NotificationManager).areNotificationsEnabled()) {
            return false
        }
        // A missing preference counts as enabled, so pushes stay on until the flag is stored as
        // false.
        if (!context.getSharedPreferences("private_prefs", 0).getBoolean("PUSHES_ENABLED", true)) {
            return false
        }
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        // Importance 100 is IMPORTANCE_FOREGROUND, so nothing is shown while the app's process is
        // in front.
        if (runningAppProcessInfo.importance == 100) {
            return false
        }
        // Call state is read only below API 31. There, ringing (1) or off-hook (2) suppresses the
        // notification.
        if (Build.VERSION.SDK_INT < 31) {
            val telephonyManager = context.getSystemService("phone") as? TelephonyManager
            if (telephonyManager != null) {
                val callState = telephonyManager.callState
                if (callState == 1 || callState == 2) {
                    return false
                }
            }
        }
        // Field 11 is HOUR_OF_DAY, so 22:59 passes and 23:00 fails.
        val hour = Calendar.getInstance().get(11)
        return 10 <= hour && hour < 23
    }

    @JvmStatic
    fun getNotificationDelay(attempt: Int): Long {
        val delay: Long
        // Attempts 1, 2 and 3 get fixed delays of 5, 15 and 60 minutes. Any other value, including
        // 0 or a negative number, reads remote config.
        if (attempt != 1) {
            if (attempt != 2) {
                if (attempt != 3) {
                    val defaults = RemoteConfigManager.defaults
                    delay = try {
                        val seconds = FirebaseRemoteConfig.getInstance().getLong("EXTRA_MESSAGE_NOTIFICATION_DELAY")
                        // Remote config holds seconds, so 120 becomes 120000 ms. A zero value, or
                        // an IllegalStateException from the call, falls back to the defaults
                        // entry, which is returned without scaling.
                        if (seconds == 0L) {
                            defaults["EXTRA_MESSAGE_NOTIFICATION_DELAY"] as Long
                        } else {
                            1000L * seconds
                        }
                    } catch (e: IllegalStateException) {
                        defaults["EXTRA_MESSAGE_NOTIFICATION_DELAY"] as Long
                    }
                } else {
                    delay = 3600000L
                }
            } else {
                delay = 900000L
            }
        } else {
            delay = 300000L
        }
        return delay
    }

    // Milliseconds until the next 10:00
    @JvmStatic
    fun getNextNotificationTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(11, 10)
        calendar.set(12, 0)
        calendar.set(13, 0)
        val now = System.currentTimeMillis()
        val todayAtTen = calendar.timeInMillis
        val delay: Long
        // If 10:00 today is still ahead, the delay runs until then. Otherwise, at 15:30 for
        // example, it targets 10:00 tomorrow, about 18.5 hours away.
        if (todayAtTen > now) {
            delay = todayAtTen - now
        } else {
            val tomorrow = Calendar.getInstance()
            tomorrow.set(11, 10)
            tomorrow.set(12, 0)
            tomorrow.set(13, 0)
            tomorrow.set(14, 0)
            // Field 6 is DAY_OF_YEAR, and add rolls over into the next month or year.
            tomorrow.add(6, 1)
            val time = tomorrow.time
            println(time)
            delay = tomorrow.timeInMillis - now
        }
        return delay
    }

    @JvmStatic
    fun isWithinNotificationHours(timeMillis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timeMillis)
        val hour = calendar.get(11)
        return 10 <= hour && hour < 23
    }

    @JvmStatic
    fun showNotification(context: Context, id: Int, pendingIntent: PendingIntent, title: String, text: String) {
        // When any gate fails the method returns silently, so the caller gets no sign that nothing
        // was posted.
        if (!canShowNotification(context)) {
            return
        }
        val builder = NotificationCompat.Builder(context, "Default")
        builder.setVisibility(1)
        builder.setSmallIcon(2131231252)
        builder.setColor(context.getColor(2131100579))
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setPriority(1)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()
        val notificationManager = context.getSystemService("notification") as NotificationManager
        val channelName = context.getString(2132017747)
        // The "Default" channel the builder names is created before notify. Importance 4 is
        // IMPORTANCE_HIGH.
        val channel = NotificationChannel("Default", channelName, 4)
        (context.getSystemService("notification") as NotificationManager).createNotificationChannel(channel)
        notificationManager.notify(id, notification)
    }
}
