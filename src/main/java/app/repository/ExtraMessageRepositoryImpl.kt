/*
 * Schedules and cancels a delayed, per-character background job that runs CloseChatMessageWorker
 * through WorkManager. The delay is read once from Remote Config when the instance is built. Each
 * schedule call enqueues unique work named after the character and passes that request's state
 * changes to the caller. Cancelling first marks the stored character's notification status as
 * QUEUE, then drops the pending work under the same name.
 */
package app.repository

import android.app.Application
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import app.character.db.CharacterDao
import app.generator.state.CharacterListener
import com.garrobex.aidate.data.notifications.CloseChatMessageWorker
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Character
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtraMessageRepositoryImpl(
    private val application: Application,
    private val characterRepository: CharacterDao
): CharacterListener {

    /**
     * The delay is in seconds; a zero value or an IllegalStateException from Remote Config falls
     * back to the local default, and this instance never sees later remote changes.
     */
    private val timeRange = try {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("EXTRA_MESSAGE_TIME_RANGE_142").takeIf { it != 0L }
            ?: (RemoteConfigManager.defaults["EXTRA_MESSAGE_TIME_RANGE_142"] as Long)
    } catch (e: IllegalStateException) {
        (RemoteConfigManager.defaults["EXTRA_MESSAGE_TIME_RANGE_142"] as Long)
    }

    override fun scheduleCloseChatMessage(characterId: Int, callback: (WorkInfo?) -> Unit) {
        // The worker receives the id under the key character_id.
        val input = hashMapOf<String, Any>("character_id" to characterId)
        val workData = Data.Builder().putAll(input).build()
        val workRequest = OneTimeWorkRequestBuilder<CloseChatMessageWorker>()
            .setInputData(workData)
            .setInitialDelay(timeRange, TimeUnit.SECONDS)
            .addTag("CloseChatMessageWorker")
            .build()

        val workManager = WorkManager.getInstance(application)
        // Each character gets one unique name; APPEND_OR_REPLACE chains this request after
        // unfinished work of that name, or replaces the chain if the earlier work failed or was
        // cancelled, so repeated calls queue several runs.
        workManager.enqueueUniqueWork("CloseChatMessageWorker" + characterId, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
        // Each call adds another observer that forwards every state change of this request to the
        // callback, until the request reaches a finished state.
        val liveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
        // observeForever has to run on the main thread, so this method must be called from it.
        liveData.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                callback(value)
                if (value?.state?.isFinished == true) liveData.removeObserver(this)
            }
        })
    }

    override suspend fun cancelCloseChatMessage(characterId: Int) {
        // If no character has that id, nothing is updated, but the work is still cancelled.
        withContext(Dispatchers.IO) { characterRepository.findById(characterId)?.let {
            characterRepository.updateCharacter(it.copy(notificationStatus = Character.NotificationStatus.QUEUE)) } }
        // The name must match the one built in scheduleCloseChatMessage for the cancel to reach
        // that work.
        WorkManager.getInstance(application).cancelUniqueWork("CloseChatMessageWorker" + characterId)
    }
}
