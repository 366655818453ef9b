package com.garrobex.aidate.data.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.UserDao
import app.chat.model.Reaction
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.generator.state.SettingsStore
import app.generator.state.StoryDataSource
import com.garrobex.aidate.R
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.continuations.NotificationHelper

/**
 * While the user is away, a matched online character writes a new AI message (or sends a hot
 * image, or only a reminder), then a push; the work then schedules its next run. The readable body
 * of the old ExtraMessageNotificationWorker, with the new worker's steps (sendMessage,
 * sendMessageToApiAndShowNotification, addImageMessageToDbAndShowNotification).
 */
class BackgroundAppMessagesWorker(
    private val context: Context,
    params: WorkerParameters,
    private val chatDao: ChatHistoryDao,
    private val userDao: UserDao,
    private val characterDao: CharacterDao,
    private val openAiApiService: OpenAiApiService,
    private val galleryRepository: StoryDataSource,
    private val settings: SettingsStore,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            try {
                val character = getCharacterForMessage()
                if (character == null) sendMessage() else sendMessageToApiAndShowNotification(character, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed send still leads to the next run below.
            }
            // Rescheduling runs after the send step, whether it succeeded or failed.
            restartWorker()
        }
        return Result.success()
    }

    /** No chat to continue: the last unanswered character sends an image, else a reminder push. */
    private suspend fun sendMessage() {
        val character = CharacterMessages.matchedOnline(characterDao).lastOrNull {
            val oldChat = CharacterMessages.history(chatDao, it.id)
            oldChat.size > 2 && !oldChat.last().isMessageRead && oldChat.last().galleryImageId == -1
        }
        if (character != null) {
            addImageMessageToDbAndShowNotification(character)
        } else {
            getCharacterForRemindNotification()?.let { showNotification(it, false) }
        }
    }

    suspend fun addImageMessageToDbAndShowNotification(character: CharacterEntity) {
        // Without an image to send, no message is stored and no notification is shown.
        val image = galleryRepository.getNextGalleryImage(character.id)?.copy(wasSent = true) ?: return
        galleryRepository.insertGalleryImage(image)
        chatDao.insertMessage(ChatHistoryItemDbo(character.id, Date().time, "", false, false, image.galleryId, false, false, Reaction.UNKNOWN))
        showNotification(character, true)
    }

    /** The first matched online character whose chat is short or was answered by the user last. */
    private fun getCharacterForMessage(): CharacterEntity? = CharacterMessages.matchedOnline(characterDao).firstOrNull {
        val oldChat = CharacterMessages.history(chatDao, it.id)
        oldChat.isNotEmpty() && (oldChat.size <= 2 || oldChat.takeLast(2).any { item -> item.sentByUser })
    }

    private fun getCharacterForRemindNotification(): CharacterEntity? {
        val withChat = CharacterMessages.matchedOnline(characterDao).filter { CharacterMessages.history(chatDao, it.id).isNotEmpty() }
        // Prefers characters with a gallery.
        return withChat.filter { it.baseGalleryUrl.isNotBlank() }.randomOrNull() ?: withChat.randomOrNull()
    }

    suspend fun sendMessageToApiAndShowNotification(character: CharacterEntity, imageMessage: Boolean) {
        // On failure nothing is stored or shown, but doWork still reschedules and reports success.
        if (CharacterMessages.sendMessageToApi(character, chatDao, userDao, openAiApiService)) {
            showNotification(character, imageMessage)
        }
    }

    private fun showNotification(character: CharacterEntity, imageMessageNotification: Boolean) {
        val title = context.getString(if (imageMessageNotification) R.string.notification_title_image_message else R.string.notification_title_new_message)
        val text = context.getString(if (imageMessageNotification) R.string.notification_content_image_message else R.string.notification_content_new_message)
        val shown = CharacterMessages.showPush(context, NOTIFICATION_ID, REQUEST_CODE,
            PushIntents.getMainActivityChatIntent(context, character.id), String.format(title, character.name), text,
            if (imageMessageNotification) "notification_message_image_show" else "notification_message_show")
        // Counts only notifications actually shown; the count picks the next delay.
        if (shown) settings.incrementNotificationNumber()
    }

    private fun restartWorker() {
        var delay = NotificationHelper.getNotificationDelay(settings.getNotificationNumber())
        // A planned time outside the allowed hours moves on to the next day.
        if (!NotificationHelper.isWithinNotificationHours(System.currentTimeMillis() + delay)) {
            delay += NotificationHelper.getNextNotificationTime()
        }
        val request = OneTimeWorkRequest.Builder(BackgroundAppMessagesWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS).build()
        // APPEND_OR_REPLACE queues the next run after this one under the same unique name.
        WorkManager.getInstance(context).enqueueUniqueWork(NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    companion object {
        const val NAME = "BackgroundAppMessagesWorker"
        private const val NOTIFICATION_ID = 417555
        private const val REQUEST_CODE = 430924
    }
}
