/*
 * Enqueues and cancels the app's named WorkManager jobs: a one-off swipes-available notice, in-app
 * character messages and background message notifications. Each job has a fixed unique name, which
 * the cancel methods must repeat. Each also has a policy that decides what a new request does to a
 * pending one. The background delay comes from the stored notification number and is pushed later
 * when it would land outside notification hours.
 */
package app.repository

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.generator.state.AppScheduler
import app.generator.state.SettingsStore
import com.garrobex.aidate.data.notifications.BackgroundAppMessagesWorker
import com.garrobex.aidate.data.notifications.SwipesAvailableWorker
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.data.workers.InAppCharactersMessageWorker
import notifications.continuations.NotificationHelper
import java.util.concurrent.TimeUnit

class WorkScheduler(private val application: Application, private val settings: SettingsStore) : AppScheduler {
    override fun scheduleSwipesAvailable(delayMillis: Long) {
        val request =
            OneTimeWorkRequest.Builder(SwipesAvailableWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .build()

        // KEEP leaves an already pending swipes job in place, so a later call with a different
        // delay is dropped while the first is still waiting.
        WorkManager.getInstance(application).enqueueUniqueWork(
            "SwipesAvailableWorker",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    override fun cancelInAppMessages() {
        WorkManager.getInstance(application).cancelUniqueWork(
            "InAppCharactersMessageWorker"
        )
    }

    override fun scheduleInAppMessages() {
        // This delay is applied in seconds, unlike the millisecond delays used by the other jobs
        // here.
        val delay = RemoteConfigManager.getInstance().getInAppMessageDelay()
        val requestText = OneTimeWorkRequest.Builder(InAppCharactersMessageWorker::class.java)
            .setInputData(
                workDataOf(
                    "ATTEMPT_NUMBER" to 1
                )
            )
            .addTag("in app snackbar")
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .build()
        // APPEND_OR_REPLACE chains the new request after any pending one with this name, and
        // starts a fresh chain if the existing work failed or was cancelled.
        WorkManager.getInstance(application).enqueueUniqueWork(
            "InAppCharactersMessageWorker",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            requestText
        )
    }

    override fun scheduleBackgroundMessages() {
        val delayMillis = NotificationHelper.getNotificationDelay(settings.getNotificationNumber())
        // If the target time falls outside notification hours, the helper's next notification time
        // is added on top of the base delay; otherwise the base delay is used as is.
        val adjustedDelayMillis = if (
            !NotificationHelper.isWithinNotificationHours(System.currentTimeMillis() + delayMillis)
        ) {
            delayMillis + NotificationHelper.getNextNotificationTime()
        } else {
            delayMillis
        }

        val request = OneTimeWorkRequest.Builder(BackgroundAppMessagesWorker::class.java)
            .setInitialDelay(adjustedDelayMillis, TimeUnit.MILLISECONDS)
            .build()
        // REPLACE swaps out any pending background job, so only the latest schedule remains.
        WorkManager.getInstance(application).enqueueUniqueWork(
            "BackgroundAppMessagesWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    override fun cancelBackgroundMessages() {
        WorkManager.getInstance(application).cancelUniqueWork(
            "BackgroundAppMessagesWorker"
        )
    }
}
