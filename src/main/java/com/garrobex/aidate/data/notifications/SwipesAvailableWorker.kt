/*
 * Shows one push that opens the launcher with no action and logs notification_swipes_show. It
 * returns success even when NotificationHelper blocks the push.
 */
package com.garrobex.aidate.data.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garrobex.aidate.R

/** When the swipe limit has refilled (WorkScheduler.scheduleSwipesAvailable), a push brings the user back. */
class SwipesAvailableWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        CharacterMessages.showPush(context, NOTIFICATION_ID, REQUEST_CODE, PushIntents.getMainActivityIntent(context),
            context.getString(R.string.notification_title_swipes), context.getString(R.string.notification_content_swipes),
            "notification_swipes_show")
        return Result.success()
    }

    /**
     * REQUEST_CODE is kept fixed so that each run reuses one PendingIntent slot.
     */
    private companion object {
        const val NOTIFICATION_ID = 524117
        const val REQUEST_CODE = 524118
    }
}
