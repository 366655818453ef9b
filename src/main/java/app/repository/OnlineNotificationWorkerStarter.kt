/*
 * Schedules and cancels one CharacterOnlineWorkManager run per character through WorkManager.
 * Starting reads the character from the DAO on the IO dispatcher and measures how long ago
 * lastSeenOnline was. It then delays the job by the remote-configured notification delay minus
 * that elapsed time. Work is named by character id, so the start and cancel methods must build the
 * same name.
 */
package app.repository

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.character.db.CharacterDao
import app.generator.state.CounterSource
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.data.workers.CharacterOnlineWorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class OnlineNotificationWorkerStarter(
    private val application: Application,
    private val dataSource: CharacterDao
) : CounterSource {

    override suspend fun startOnlineNotificationWorker(characterId: Int) {
        val character = withContext(Dispatchers.IO) {
            dataSource.findById(characterId)
        }
        // A missing character counts lastSeenOnline as 0, so the elapsed time becomes the whole
        // current epoch time in milliseconds.
        val characterStartedToGetOnline = System.currentTimeMillis() - (character?.lastSeenOnline ?: 0L)
        // For example, a configured delay of 600000 ms with 200000 ms elapsed gives 400000 ms;
        // once the elapsed time exceeds the configured delay, the result is negative.
        val delay = RemoteConfigManager.getOnlineNotificationDelay() - characterStartedToGetOnline

        val request =
            OneTimeWorkRequest.Builder(CharacterOnlineWorkManager::class.java)
                .setInputData(workDataOf("character_id" to characterId))
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

        val workManager = WorkManager.getInstance(application)

        // REPLACE cancels any pending run for this character and enqueues the new one, so repeated
        // starts reset the timer instead of stacking jobs.
        workManager.enqueueUniqueWork(
            "CharacterOnlineWorkManager$characterId",
            ExistingWorkPolicy.REPLACE,
            request
        )

        // The first commit forwarded each state change here to ChatSessionDispatchAction (kind 4:
        // a succeeded run shows the character online in a CharacterStateHolder this class is not);
        // the worker stores the character online, which the character flows show.
    }

    override fun cancelOnlineNotificationWorker(characterId: Int) {
        WorkManager.getInstance(application).cancelUniqueWork(
            "CharacterOnlineWorkManager$characterId"
        )
    }
}
