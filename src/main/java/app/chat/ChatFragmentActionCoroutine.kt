package app.chat

import app.extensions.checkIfFragmentActivityAttached
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment

suspend fun ChatFragment.chatFragmentActionCoroutine() {
    // Each call passes a new callback built from this fragment and 0.
    this.checkIfFragmentActivityAttached(ChatFragmentCallback2(this, 0))
}
