/*
 * Background job that shows a one-off free coins notification opening the shop screen, but only if
 * NotificationUtils allows a push at that moment, and then logs an analytics event. Unlike the
 * daily reward job, it never reschedules itself. makeRequest returns only a builder, so the caller
 * sets any delay and enqueues it.
 */
package com.garrobex.aidate.data.notifications

import android.app.PendingIntent
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.garrobex.aidate.R
import com.garrobex.aidate.utils.FirebaseEvents

class FreeCoinsNotificationWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        if (NotificationUtils.canShowPush(context)) showNotification()
        // Success is returned even when the push is skipped, so WorkManager never retries the job.
        return Result.success()
    }

    private fun showNotification() {
        val intent = PushIntents.getMainActivityShopIntent(context)
        val title = context.getString(R.string.notification_title_free_coins)
        val content = context.getString(R.string.notification_content_free_coins)
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
        // its extras on each run.
        val pendingIntent = PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        NotificationUtils.showNotification(context, NOTIFICATION_ID, pendingIntent, title, content)
        FirebaseEvents.itemEvents("notification_free_gems_show")
    }

    companion object {
        private const val REQUEST_CODE = 442233
        private const val NOTIFICATION_ID = 117599

        const val NAME = "FreeCoinsNotificationWorker"

        fun makeRequest() = OneTimeWorkRequest.Builder(FreeCoinsNotificationWorker::class.java)
    }
}
