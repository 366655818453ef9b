package com.garrobex.aidate.data.db

import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo

/** A character row with its chat_history rows (chat_history.characterId = characters.id). */
data class CharacterWithChat(
    val characterEntity: CharacterEntity,
    val chatHistory: List<ChatHistoryItemDbo>,
)
