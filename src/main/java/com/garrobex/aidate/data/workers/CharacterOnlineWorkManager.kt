/*
 * Marks one character online and tells the user: doWork reads the id from the input data, loads
 * the row, saves an updated copy and only then posts the chat push, so no push goes out for a
 * character that was not found. Both database calls run on the IO dispatcher.
 */
package com.garrobex.aidate.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.character.db.CharacterDao
import com.garrobex.aidate.R
import com.garrobex.aidate.data.notifications.CharacterMessages
import com.garrobex.aidate.data.notifications.PushIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After its delay (OnlineNotificationWorkerStarter), the character "character_id" comes online:
 * stored online, seen now, one more make-online time; a push says she is online.
 */
class CharacterOnlineWorkManager(
    private val context: Context,
    params: WorkerParameters,
    private val characterDao: CharacterDao,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // An absent key gives -1; if findById returns null the work ends with failure and is not
        // retried.
        val characterId = inputData.getInt("character_id", -1)
        val character = withContext(Dispatchers.IO) { characterDao.findById(characterId) } ?: return Result.failure()
        withContext(Dispatchers.IO) {
            characterDao.updateCharacter(character.copy(isOnline = true, lastSeenOnline = System.currentTimeMillis(),
                numberOfMakeOnlineTimes = character.numberOfMakeOnlineTimes + 1))
        }
        CharacterMessages.showPush(context, NOTIFICATION_ID, REQUEST_CODE, PushIntents.getMainActivityChatIntent(context, characterId),
            context.getString(R.string.notification_title_online, character.name), context.getString(R.string.notification_content_online),
            "notification_online_show")
        return Result.success()
    }

    private companion object {
        /**
         * Fixed ids, the same whichever character comes online.
         */
        const val NOTIFICATION_ID = 524119
        const val REQUEST_CODE = 524120
    }
}
