/*
 * Sealed chat event type; every implementation must share this module and package.
 */
package com.garrobex.aidate.presentation.fragments.chat

sealed interface ChatEvent
