/*
 * Maps a stored chat entry to a role-tagged network message.
 */
package com.garrobex.aidate.data.db.entities

import com.garrobex.aidate.data.network.openai.models.ChatMessageDto

fun ChatHistoryItemDbo.toDto() =
    ChatMessageDto(if (sentByUser) "user" else "assistant", this.message)
