/*
 * Declares ChatScreenState, an interface with no members, so implementing it requires nothing.
 */
package com.garrobex.aidate.presentation.fragments.chat

interface ChatScreenState {
}
