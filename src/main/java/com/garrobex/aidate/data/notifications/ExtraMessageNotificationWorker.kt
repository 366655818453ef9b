/*
 * Sends an unprompted chat message from a matched online character, posts a notification for it,
 * and then schedules its own next run. Each run takes one of three paths. If the user was recently
 * active in a chat, it asks the chat completion API through OpenAiApiService to continue that
 * conversation. Otherwise, if a longer chat ends in an unread text, it inserts a HOT gallery image
 * into it. If neither applies, it shows a plain reminder for a random character. Every path reads
 * history through CharacterMessages. Each notification shown raises the counter in
 * SharedPrefsRepository, and that counter sets the delay before the next run.
 */
package com.garrobex.aidate.data.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.chat.model.GalleryItem
import app.chat.model.Reaction
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.dao.CharacterDao
import com.garrobex.aidate.data.db.dao.ChatHistoryDao
import com.garrobex.aidate.data.db.dao.UserDao
import com.garrobex.aidate.data.db.entities.CharacterEntity
import com.garrobex.aidate.data.db.entities.ChatHistoryItemDbo
import com.garrobex.aidate.data.db.entities.toDto
import com.garrobex.aidate.data.mappers.toCharacter
import com.garrobex.aidate.data.mappers.toUser
import com.garrobex.aidate.data.network.openai.OpenAiApiService
import com.garrobex.aidate.data.network.openai.models.AiRequestBodyDto
import com.garrobex.aidate.data.network.openai.models.ChatMessageDto
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.domain.enteties.Message
import com.garrobex.aidate.domain.repositories.ChatRepository
import com.garrobex.aidate.domain.repositories.GalleryRepository
import com.garrobex.aidate.domain.repositories.SharedPrefsRepository
import com.garrobex.aidate.presentation.utils.MessageUtils
import com.garrobex.aidate.utils.FirebaseEvents
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager's default factory only builds workers from a (Context, WorkerParameters)
 * constructor, so this worker needs a factory that supplies the DAOs, repositories and API
 * service.
 */
class ExtraMessageNotificationWorker(
	private val context: Context,
	params: WorkerParameters,
	private val chatDao: ChatHistoryDao,
	private val chatRepository: ChatRepository,
	private val userDao: UserDao,
	private val characterDao: CharacterDao,
	private val openAiApiService: OpenAiApiService,
	private val galleryRepository: GalleryRepository,
	private val prefs: SharedPrefsRepository
) : CoroutineWorker(context, params) {

	/**
	 * The work always reports success, even when the send step throws. NoSuchElementException
	 * comes from calling first() on an empty user list or random() on an empty character list.
	 */
	override suspend fun doWork(): Result {
		withContext(Dispatchers.IO) {
			try {
				val character = getCharacterForMessage()
				if (character == null) {
					// No online character has recent activity, so the run tries an image message
					// and falls back to a reminder.
					sendImageMessageAndShowNotification()
				} else {
					sendMessageToApiAndShowNotification(character)
				}
			} catch (e: IOException) {
			} catch (e: NoSuchElementException) {
			}
			// Rescheduling runs after the send step, also when it ends with an I/O error or finds
			// no character to pick.
			restartWorker()
		}
		return Result.success()
	}

	private suspend fun sendImageMessageAndShowNotification() {
		var character: CharacterEntity? = null
		// Every match overwrites the previous one, so the last qualifying character in the
		// matchedOnline order is used.
		CharacterMessages.matchedOnline(characterDao)
			.filter { it.isOnline }
			.forEach {
				val oldChat = CharacterMessages.history(chatDao, it.id)
				// A chat qualifies if it has more than two items, is unread at its last item, and
				// that item is not a gallery image (-1 means no image).
				if (oldChat.size > 2 && !oldChat.last().isMessageRead && oldChat.last().galleryImageId == -1) {
					character = it
				}
			}
		if (character != null) {
			addImageMessageToDbAndShowNotification(character!!)
		} else {
			showNotification(getCharacterForRemindNotification(), false)
		}
	}

	private suspend fun addImageMessageToDbAndShowNotification(character: CharacterEntity) {
		// Returns silently when the repository has no HOT image left for this character, so no
		// notification is shown.
		val image = galleryRepository.getImageToSend(character.id, GalleryItem.GalleryCategory.HOT) ?: return
		galleryRepository.insertGalleryImage(image)
		val imageMessage = Message(
			message = "",
			sentByUser = false,
			galleryItem = image
		)
		chatRepository.addMessageToChatHistory(imageMessage, character.id)
		showNotification(character, true)
	}

	/**
	 * Returns the first online character whose chat is not empty and either has only one or two
	 * items, or has a user message among its last two items. For example, [bot, user, bot]
	 * qualifies, but [user, bot, bot] does not.
	 */
	private fun getCharacterForMessage(): CharacterEntity? {
		CharacterMessages.matchedOnline(characterDao)
			.filter { it.isOnline }
			.forEach {
				val oldChat = CharacterMessages.history(chatDao, it.id)
				if (oldChat.isNotEmpty()) {
					if (oldChat.size > 2) {
						if (oldChat.takeLast(2).any { it.sentByUser }) {
							return it
						}
					} else {
						return it
					}
				}
			}
		return null
	}

	private fun getCharacterForRemindNotification(): CharacterEntity {
		val characters = CharacterMessages.matchedOnline(characterDao)
			.filter { it.isOnline }
		return getRandomCharacter(characters)
	}

	/**
	 * Chats with no history are dropped, and characters with a non-blank baseGalleryUrl are
	 * preferred. The return inside also() exits the function. An empty list makes random() throw,
	 * which doWork catches.
	 */
	private fun getRandomCharacter(likedCharacters: List<CharacterEntity>): CharacterEntity {
		likedCharacters
			.filter { CharacterMessages.history(chatDao, it.id).isNotEmpty() }
			.also {
				val charactersWithImages = it.filter { character ->
					character.baseGalleryUrl?.isNotBlank() == true
				}
				return if (charactersWithImages.isNotEmpty()) {
					charactersWithImages.random()
				} else {
					it.random()
				}
			}
	}

	private suspend fun sendMessageToApiAndShowNotification(character: CharacterEntity) {
		// Blank, skipped and premium-topic items are removed first, so the six-item cap below
		// counts only items that can be sent.
		val oldChat = CharacterMessages.history(chatDao, character.id)
			.filter { it.message.isNotBlank() && !it.skipItForRequest }.filter { !it.isPremiumTopic }
		val lastChatSize = if (oldChat.size > 6) 6 else oldChat.size
		val lastMessages = oldChat
			.takeLast(lastChatSize)
			.map { it.toDto() }
			.toMutableList()

		val user = userDao.getAll().first().toUser()

		val prompt = MessageUtils.getBasicPromptForMessage(character.toCharacter(), user)
		val additionalPrompt = MessageUtils.getAdditionalLanguagePrompt(user) +
			RemoteConfigManager.getAdditionalPromptContinueConversation()
		// The persona prompt goes first and the language and continuation instruction goes last.
		// With 10 eligible items, the request holds the last 6 plus these 2, which is 8 messages.
		lastMessages.add(0, ChatMessageDto("user", prompt))
		lastMessages.add(ChatMessageDto("user", additionalPrompt))


		val response = openAiApiService.sendSingleMessage(
			apiKey = RemoteConfigManager.getOpenAiKey(),
			body = AiRequestBodyDto(
				messages = lastMessages
			)
		)

		// On an HTTP error, nothing is stored and no notification is shown. doWork still
		// reschedules.
		if (!response.isSuccessful) {
			Result.failure()
			return
		}

		// A missing body or content is stored as an empty message.
		val newMessage = response.body()?.choices?.get(0)?.message?.content ?: ""

		chatDao.insertMessage(
			ChatHistoryItemDbo(
				characterId = character.id,
				date = Date().time,
				message = newMessage,
				false,
				false,
				-1,
				false,
				false,
				Reaction.UNKNOWN
			)
		)
		showNotification(character, false)
	}


	/**
	 * Nothing happens, including the counter increment, when pushes are not allowed.
	 */
	private fun showNotification(character: CharacterEntity, imageMessageNotification: Boolean = false) {
		if (NotificationUtils.canShowPush(context)) {
			val intent = PushIntents.getMainActivityChatIntent(
				context = context,
				chatId = character.id
			)
			val notificationTitle =
				context.getString(if (imageMessageNotification) R.string.notification_title_image_message else R.string.notification_title_new_message)
			val notificationSubtitle =
				context.getString(if (imageMessageNotification) R.string.notification_content_image_message else R.string.notification_content_new_message)
			// The request code is fixed and FLAG_UPDATE_CURRENT is set, so each new notification
			// replaces the extras of the earlier pending intent with the latest chat id.
			val pendingIntent = PendingIntent.getActivity(
				context,
				EXTRA_MESSAGE_REQUEST_CODE,
				intent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			)
			// The notification id is fixed, so a new notification replaces the previous one
			// instead of stacking.
			NotificationUtils.showNotification(
				context = context,
				notificationId = NOTIFICATION_ID,
				pendingIntent = pendingIntent,
				tittle = String.format(notificationTitle, character.name),
				content = notificationSubtitle
			)
			if (imageMessageNotification)
				FirebaseEvents.itemEvents("notification_message_image_show")
			else
				FirebaseEvents.itemEvents("notification_message_show")
			prefs.increaseNotificationNumber()
		}
	}

	/**
	 * The delay grows from the count of notifications already shown.
	 */
	private fun restartWorker() {
		var delayForMessage =
			NotificationUtils.delayForExtraCharacterMessageNotification(prefs.getNotificationNumber())
		// If the planned time falls outside the allowed period, the delay until the next day's
		// start is added on top.
		if (!NotificationUtils.isAllowedPeriod(System.currentTimeMillis() + delayForMessage)) {
			val delayForForNextDay = NotificationUtils.getDelayForStartOfNextDay(10)
			delayForMessage += delayForForNextDay
		}
		val oneTimeWorkRequestBuilder = makeRequest()
			.setInitialDelay(delayForMessage, TimeUnit.MILLISECONDS)
			.build()
		WorkManager.getInstance(context)
			.enqueueUniqueWork(
				NAME,
				ExistingWorkPolicy.APPEND_OR_REPLACE,
				oneTimeWorkRequestBuilder
			)
	}

	companion object {
		const val NAME: String = "ExtraMessageNotificationWorker"
		private const val NOTIFICATION_ID: Int = 417555
		private const val EXTRA_MESSAGE_REQUEST_CODE: Int = 430924

		/**
		 * Returns a builder rather than a built request, so callers such as restartWorker can set
		 * their own initial delay.
		 */
		fun makeRequest(): OneTimeWorkRequest.Builder = OneTimeWorkRequestBuilder<ExtraMessageNotificationWorker>()
	}
}
