package com.garrobex.aidate.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.UserDao
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.data.notifications.CharacterMessages
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * While the app is open, a matched online character with a chat writes a new AI message (shown as
 * an in-app snackbar by whoever watches the tag "in app snackbar"; the output names the
 * character). Attempt n (input ATTEMPT_NUMBER, from 1) queues attempt n+1 after the
 * IN_APP_MESSAGES_DELAY's secondMessage, thirdMessage and finalDelay seconds.
 */
class InAppCharactersMessageWorker(
    private val context: Context,
    params: WorkerParameters,
    private val characterDao: CharacterDao,
    private val chatDao: ChatHistoryDao,
    private val userDao: UserDao,
    private val openAiApiService: OpenAiApiService,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val attempt = inputData.getInt("ATTEMPT_NUMBER", 1)
        val character = withContext(Dispatchers.IO) {
            CharacterMessages.matchedOnline(characterDao).filter { CharacterMessages.history(chatDao, it.id).isNotEmpty() }.randomOrNull()
        } ?: run {
            enqueueNext(attempt, ExistingWorkPolicy.APPEND_OR_REPLACE)
            return Result.success()
        }
        // A failed send (offline, say) counts as not sent, so the next attempt is still queued.
        val sent = try {
            withContext(Dispatchers.IO) { CharacterMessages.sendMessageToApi(character, chatDao, userDao, openAiApiService) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        enqueueNext(attempt, if (sent) ExistingWorkPolicy.APPEND_OR_REPLACE else ExistingWorkPolicy.REPLACE)
        return if (sent) Result.success(workDataOf("character_id" to character.id, "character_name" to character.name)) else Result.failure()
    }

    private fun enqueueNext(attempt: Int, policy: ExistingWorkPolicy) {
        nextDelaySeconds(attempt)?.let { delay ->
            val request = OneTimeWorkRequest.Builder(InAppCharactersMessageWorker::class.java)
                .setInputData(workDataOf("ATTEMPT_NUMBER" to attempt + 1))
                .addTag("in app snackbar")
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork("InAppCharactersMessageWorker", policy, request)
        }
    }

    private fun nextDelaySeconds(attempt: Int): Long? {
        val json = runCatching { FirebaseRemoteConfig.getInstance().getString("IN_APP_MESSAGES_DELAY") }.getOrNull()
            ?.takeIf { it.isNotBlank() } ?: RemoteConfigManager.defaults["IN_APP_MESSAGES_DELAY"] as String
        val delays = Gson().fromJson(json, InAppMessagesDelay::class.java)
        return when (attempt) {
            1 -> delays.secondMessage
            2 -> delays.thirdMessage
            3 -> delays.finalDelay
            else -> null
        }?.toLong()
    }
}
