/*
 * Chat screen state holding a list of messages together with a character.
 */
package com.garrobex.aidate.presentation.fragments.chat

import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.domain.enteties.Message

data class Normal(
    val list: List<Message>,
    val character: Character
) : ChatScreenState
