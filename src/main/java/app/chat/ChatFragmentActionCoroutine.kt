/*
 * Passes checkIfFragmentActivityAttached a lambda that invokes a new ChatFragmentCallback, built
 * with 0, on its argument.
 */
package app.chat

import com.garrobex.aidate.data.checkIfFragmentActivityAttached
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment

suspend fun ChatFragment.chatFragmentActionCoroutine() {
    this.checkIfFragmentActivityAttached { ChatFragmentCallback(this, 0)(it) }
}
