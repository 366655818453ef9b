/*
 * Waits 100 ms, then asks the fragment to refresh its chat state.
 */
package app.chat

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import kotlinx.coroutines.delay

suspend fun ChatFragment.delayedChatRefreshCoroutine() {
    delay(100L)
    this.refreshChatState()
}
