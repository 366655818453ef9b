/*
 * Wraps a ChatFragment reference and adds no behaviour of its own.
 */
package app.chat

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment

class ChatFragmentHolder(val chatFragment: ChatFragment) {
}
