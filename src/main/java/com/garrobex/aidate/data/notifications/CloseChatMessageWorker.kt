/*
 * Loads the character with its gallery, has CharacterMessages write and store an AI follow-up
 * message, then shows a chat push and returns the name and id as output data. A missing character
 * or a failed API call ends in Result.failure with no push. Once the message is stored the worker
 * succeeds, even when NotificationHelper does not allow the push, because the result of showPush
 * is not checked.
 */
package com.garrobex.aidate.data.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.UserDao
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.CharacterWithGallery
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After the user leaves a chat, the character writes once more (an AI message) and a push says
 * so. The readable body of the old MessageFromCharacterWorkManager; input "character_id", output
 * the character's name and id.
 */
class CloseChatMessageWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val openAiApiService: OpenAiApiService,
    private val characterDao: CharacterDao,
    private val chatDao: ChatHistoryDao,
    val userDao: UserDao,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // When the input holds no character_id, the id falls back to 1.
        val characterId = inputData.getInt(CHARACTER_ID, 1)
        // A null lookup means there is no such character, so the worker fails before any network
        // call is made.
        val characterWithGallery = withContext(Dispatchers.IO) { characterDao.findWithGalleryById(characterId) }
            ?: return Result.failure()
        // False here means the API response was not successful and nothing was inserted into chat
        // history.
        if (!withContext(Dispatchers.IO) { sendMessageToApi(characterWithGallery) }) return Result.failure()
        val output = Data.Builder()
            .putString(CHARACTER_NAME, characterWithGallery.characterEntity.name)
            .putInt(CHARACTER_ID, characterId)
            .build()
        // The title is passed through String.format with the character's name, so the string
        // resource must hold exactly one format placeholder for it.
        val title = context.getString(R.string.notification_title_new_message)
        CharacterMessages.showPush(context, NOTIFICATION_ID, REQUEST_CODE, PushIntents.getMainActivityChatIntent(context, characterId),
            String.format(title, characterWithGallery.characterEntity.name), context.getString(R.string.notification_content_new_message),
            "notification_message_show")
        // The output repeats the input id under the same CHARACTER_ID key, next to the character's
        // name.
        return Result.success(output)
    }

    suspend fun sendMessageToApi(characterWithGallery: CharacterWithGallery): Boolean =
        CharacterMessages.sendMessageToApi(characterWithGallery.characterEntity, chatDao, userDao, openAiApiService)

    companion object {
        const val CHARACTER_ID = "character_id"
        const val CHARACTER_NAME = "character_name"
        private const val REQUEST_CODE = 190543
        private const val NOTIFICATION_ID = 653950
    }
}
