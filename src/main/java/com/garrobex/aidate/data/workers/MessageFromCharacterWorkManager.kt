/*
 * Asks the OpenAI chat API for a new message from a stored character, saves the reply as an unread
 * chat entry and, when allowed, posts a notification. doWork loads the character whose id came in
 * the input data and hands it to sendMessageToApi. That method builds the prompt from recent chat
 * history and user-based prompt text, then records its outcome in messageSaved. doWork reads that
 * flag to choose between failure and a success result carrying the character's name and id.
 * makeRequest builds the one-time request that supplies the id.
 */
package com.garrobex.aidate.data.workers

import android.app.PendingIntent
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import app.chat.model.Reaction

import com.garrobex.aidate.data.notifications.CharacterMessages
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.CharacterWithGallery
import com.garrobex.aidate.data.db.dao.CharacterDao
import com.garrobex.aidate.data.db.dao.ChatHistoryDao
import com.garrobex.aidate.data.db.dao.UserDao
import com.garrobex.aidate.data.db.entities.ChatHistoryItemDbo
import com.garrobex.aidate.data.db.entities.toDto
import com.garrobex.aidate.data.mappers.toCharacter
import com.garrobex.aidate.data.mappers.toUser
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.data.network.openai.models.AiRequestBodyDto
import com.garrobex.aidate.data.network.openai.models.ChatMessageDto
import com.garrobex.aidate.data.notifications.NotificationUtils
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.repositories.ChatRepository
import com.garrobex.aidate.data.notifications.PushIntents
import com.garrobex.aidate.presentation.utils.MessageUtils
import com.garrobex.aidate.utils.FirebaseEvents
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageFromCharacterWorkManager(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val openAiApiService: OpenAiApiService,
    private val characterDao: CharacterDao,
    private val chatDao: ChatHistoryDao,
    private val userDao: UserDao,
    private val chatRepository: ChatRepository,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Written by sendMessageToApi and read by doWork right after that call. A non-successful HTTP
     * response leaves it false, so the worker reports failure.
     */
    private var messageSaved = false

    override suspend fun doWork(): Result {
        // Falls back to id 1 when the input data has no character id.
        val characterId = inputData.getInt(CHARACTER_ID, 1)
        // получение персонажа
        val characterWithGallery = withContext(Dispatchers.IO) {
            characterDao.findWithGalleryById(characterId)!!
        }

        // запрос к апи
        withContext(Dispatchers.IO) {
            sendMessageToApi(characterWithGallery)
        }
        if (!messageSaved) {
            // A failed result carries no output data. No notification is shown because the reply
            // was not stored.
            return Result.failure()
        }

        // Observers of this work can read the character name and id from the success output.
        val output = Data.Builder().apply {
            put(CHARACTER_NAME, characterWithGallery.characterEntity.name)
            put(CHARACTER_ID, characterId)
        }.build()

        // Runs only after the reply has been inserted, so the notification always points at a
        // stored message.
        showPushIfAppBackground(characterId, characterWithGallery)

        return Result.success(output)
    }

    private fun showPushIfAppBackground(
        characterId: Int,
        characterWithGallery: CharacterWithGallery,
    ) {
        if (NotificationUtils.canShowPush(context)) {
            val resultIntent = PushIntents.getMainActivityChatIntent(context, characterId)

            val notificationTitle =
                context.getString(R.string.notification_title_new_message)
            val notificationContent =
                context.getString(R.string.notification_content_new_message)

            // The fixed REQUEST_CODE together with FLAG_UPDATE_CURRENT makes each new pending
            // intent replace the extras of the previous one, so the tap opens the latest
            // character's chat. FLAG_IMMUTABLE is required for pending intents on Android 12 and
            // later.
            val pendingIntent = PendingIntent.getActivity(
                context,
                REQUEST_CODE,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val titleFormatted = String.format(
                notificationTitle,
                characterWithGallery.characterEntity.name,
            )

            // The constant NOTIFICATION_ID makes a newer message notification replace the previous
            // one instead of stacking.
            NotificationUtils.showNotification(
                context, NOTIFICATION_ID,
                pendingIntent, titleFormatted, notificationContent
            )
            FirebaseEvents.itemEvents("notification_message_show")
        }
    }

    private suspend fun sendMessageToApi(
        characterWithGallery: CharacterWithGallery,
    ) {
        // Drops blank, skip-flagged and premium-topic entries, then keeps at most the last six.
        // For example, ten eligible entries yield entries five through ten, while four yield all
        // four. The list is mutable so the prompt parts can be added around it.
        val chatHistory = CharacterMessages.history(chatDao, characterWithGallery.characterEntity.id)
            .filter { it.message.isNotBlank() && !it.skipItForRequest }
            .filter { !it.isPremiumTopic }
            .run {
                val size = count()
                if (size > 6) {
                    takeLast(6)
                } else {
                    this
                }
            }
            .map { it.toDto() }.toMutableList()


        val user = withContext(Dispatchers.IO) {
            // Only the first stored user feeds the prompt text.
            userDao.getAll().first().toUser()
        }
        val character = characterWithGallery.characterEntity.toCharacter()
        val promptPrefix = MessageUtils.getBasicPromptForMessage(character, user)
        val promptSuffix = MessageUtils.getAdditionalLanguagePrompt(user) + RemoteConfigManager.additionalPromptContinueConversation
        // Final order is the prefix, up to six history messages, then the suffix. With six history
        // items the request holds eight messages.
        val messagesDtos = chatHistory.apply {
            add(0, ChatMessageDto(role = "user", content = promptPrefix))
            add(ChatMessageDto(role = "user", content = promptSuffix))
        }

        val key = RemoteConfigManager.getOpenAiKey()

        val response = openAiApiService.sendSingleMessage(
            key,
            AiRequestBodyDto(messages = messagesDtos)
        )

        if (!response.isSuccessful) {
            messageSaved = false
        } else {
            // Only the first choice is used. A missing body yields an empty text that is still
            // inserted and counted as saved.
            val responseMessage = response.body()?.choices?.get(0)?.message

            val messageText = responseMessage?.content ?: ""

            // Stored as an unread character message with no gallery image (-1) and an UNKNOWN
            // reaction.
            chatDao.insertMessage(
                ChatHistoryItemDbo(
                    characterId = characterWithGallery.characterEntity.id,
                    date = Date().time,
                    message = messageText,
                    sentByUser = false,
                    isMessageRead = false,
                    galleryImageId = -1,
                    skipItForRequest = false,
                    isPremiumTopic = false,
                    emojiMessageCharacter = Reaction.UNKNOWN,
                )
            )
            messageSaved = true
        }
    }

    companion object {
        /**
         * Returns the builder rather than a built request, so callers can add further settings
         * before calling build.
         */
        fun makeRequest(characterId: Int): OneTimeWorkRequest.Builder {
            val prefillWork = OneTimeWorkRequest.Builder(MessageFromCharacterWorkManager::class.java)

            val data = Data.Builder().apply {
                putInt(CHARACTER_ID, characterId)
            }.build()

            prefillWork.setInputData(data)

            return prefillWork
        }

        const val NAME = "MessageFromCharacterWorkManager"
        const val CHARACTER_ID = "character_id"
        const val CHARACTER_NAME = "character_name"

        private const val REQUEST_CODE = 190543
        private const val NOTIFICATION_ID = 653950
    }
}
