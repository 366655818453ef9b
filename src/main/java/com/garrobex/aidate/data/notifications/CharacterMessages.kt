package com.garrobex.aidate.data.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.character.db.CharacterDao
import app.character.db.ChatHistoryDao
import app.character.db.UserDao
import app.chat.model.LikeStatus
import app.chat.model.Reaction
import app.data.mappers.toCharacter
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import com.garrobex.aidate.data.mappers.toUser
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.data.network.openai.models.AiRequestBodyDto
import com.garrobex.aidate.data.network.openai.models.ChatMessageDto
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.presentation.utils.MessageUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import notifications.continuations.NotificationHelper
import java.util.Date

/**
 * What the workers share, from the old readable workers (ExtraMessageNotificationWorker,
 * MessageFromCharacterWorkManager): the matched online characters, the AI follow-up message and
 * the push.
 */
internal object CharacterMessages {

    fun matchedOnline(characterDao: CharacterDao): List<CharacterEntity> = characterDao.getActiveCharacters()
        .filter { it.likedStateFromUser == LikeStatus.LIKED && it.likedStateFromCharacter == LikeStatus.LIKED && it.isOnline }

    fun history(chatDao: ChatHistoryDao, characterId: Int) = chatDao.getMessages(characterId).sortedBy { it.date }

    /**
     * The base prompt, at most the six newest usable messages, then the language and continue
     * prompt; the reply is stored as the character's message. False when the call fails.
     */
    suspend fun sendMessageToApi(
        character: CharacterEntity, chatDao: ChatHistoryDao, userDao: UserDao, openAiApiService: OpenAiApiService
    ): Boolean {
        val lastMessages = history(chatDao, character.id)
            .filter { it.message.isNotBlank() && !it.skipItForRequest && !it.isPremiumTopic }
            .takeLast(6)
            .map { ChatMessageDto(if (it.sentByUser) "user" else "assistant", it.message) }
            .toMutableList()
        // Needs at least one stored user, because first() throws on an empty list.
        val user = userDao.getAll().first().toUser()
        lastMessages.add(0, ChatMessageDto("user", MessageUtils.getBasicPromptForMessage(character.toCharacter(), user)))
        lastMessages.add(ChatMessageDto("user", MessageUtils.getAdditionalLanguagePrompt(user) +
            RemoteConfigManager.getAdditionalPromptContinueConversation()))
        val response = openAiApiService.sendSingleMessage("Bearer " + RemoteConfigManager.getOpenAiKey(), AiRequestBodyDto(messages = lastMessages))
        if (!response.isSuccessful) return false
        // A null body or null content is stored as an empty message.
        val newMessage = response.body()?.choices?.get(0)?.message?.content ?: ""
        chatDao.insertMessage(ChatHistoryItemDbo(character.id, Date().time, newMessage, false, Reaction.UNKNOWN))
        return true
    }

    /** Shows the push when NotificationHelper allows it; true when it was shown. */
    fun showPush(context: Context, id: Int, requestCode: Int, intent: Intent, title: String, text: String, event: String): Boolean {
        if (!NotificationHelper.canShowNotification(context)) return false
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        NotificationHelper.showNotification(context, id, pendingIntent, title, text)
        Firebase.analytics.logEvent(event, Bundle().apply { putInt("item", 1) })
        return true
    }
}
