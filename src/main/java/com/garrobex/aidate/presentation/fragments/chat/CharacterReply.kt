/*
 * A character reply holds its messages, an optional emoji, and sex-topic and image-sending flags
 * that default to false.
 */
package com.garrobex.aidate.presentation.fragments.chat

data class CharacterReply(val messages: List<String>, val emoji: String? = null, val detectedSexTopic: Boolean = false, val needToSendImage: Boolean = false)
