/*
 * Background job that may post a daily reward notification and then schedules its own next run a
 * day later, whether or not the notification was shown. doWork shows the push only when a
 * preference flag says the reward is due today and the shared NotificationUtils gate allows a
 * push. The notification opens the main screen through a PendingIntent and logs an analytics
 * event. Rescheduling goes through unique work under NAME, so runs stay in one chain.
 */
package com.garrobex.aidate.data.notifications

import android.app.PendingIntent
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.garrobex.aidate.R
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.utils.FirebaseEvents

import java.util.concurrent.TimeUnit

class DailyRewardNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val prefsRepository: SharedPrefsRepository
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        if (prefsRepository.getTodayForShowDailyRewardDialog() && NotificationUtils.canShowPush(context))
            showNotification()
        startNextDailyRewardWorker()
        return Result.success()
    }

    private fun showNotification() {
        val title = context.getString(R.string.notification_title_daily_reward)
        val content = context.getString(R.string.notification_content_daily_reward)
        val intent = PushIntents.getMainActivityDailyRewardIntent(context)
        val pendingIntent = PendingIntent.getActivity(
            context,
            REWARD_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        NotificationUtils.showNotification(context, NOTIFICATION_ID, pendingIntent, title, content)
        FirebaseEvents.itemEvents("notification_daily_reward_show")
    }

    private fun startNextDailyRewardWorker() {
        // 86400 seconds is 24 hours, so the next run is due about a day after this one finishes,
        // though WorkManager may start it later.
        val repeatingRequest = makeRequest().setInitialDelay(86400, TimeUnit.SECONDS).build()
        // APPEND_OR_REPLACE chains the new request after pending work under NAME, or replaces that
        // work if it failed or was cancelled, so repeated runs do not open parallel chains.
        WorkManager.getInstance(context).enqueueUniqueWork(
            NAME,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            repeatingRequest
        )
    }

    companion object {
        private const val REWARD_REQUEST_CODE = 652856
        private const val NOTIFICATION_ID = 113258

        const val NAME = "DailyRewardNotificationWorker"

        fun makeRequest() = OneTimeWorkRequest.Builder(DailyRewardNotificationWorker::class.java)
    }
}
