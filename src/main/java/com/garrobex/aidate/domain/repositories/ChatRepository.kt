/*
 * Declares an unread-message counter, delivered as a StateFlow for a caller-given scope, and
 * appending a message to one character's chat history.
 */
package com.garrobex.aidate.domain.repositories

import com.garrobex.aidate.domain.enteties.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface ChatRepository {
    suspend fun getCountOfUnreadMessage(scope: CoroutineScope): StateFlow<Int>
    suspend fun addMessageToChatHistory(message: Message, characterId: Int)
}
