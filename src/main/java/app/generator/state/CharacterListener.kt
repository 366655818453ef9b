package app.generator.state

import androidx.work.WorkInfo

/** Schedules and cancels a character's follow-up message after the chat closes (app.repository.ExtraMessageRepositoryImpl). */
interface CharacterListener {
    fun scheduleCloseChatMessage(characterId: Int, callback: (WorkInfo?) -> Unit)
    suspend fun cancelCloseChatMessage(characterId: Int)
}
