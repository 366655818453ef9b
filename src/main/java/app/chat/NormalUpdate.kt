/*
 * A ChatUpdate carrying the message list and character, printed under the name Normal.
 */
package app.chat

import app.chat.model.ChatMessage
import com.garrobex.aidate.domain.enteties.Character

data class NormalUpdate(
    val list: ArrayList<ChatMessage>, val character: Character,
) : ChatUpdate {
    override fun toString(): String = "Normal(list=$list, character=$character)"
}
