/*
 * Chat screen state carrying an experience amount and a character.
 */
package com.garrobex.aidate.presentation.fragments.chat

import com.garrobex.aidate.domain.enteties.Character

data class NewLevel(
    val exp: Int,
    val character: Character
) : ChatScreenState
