package com.garrobex.aidate.presentation.fragments.chat

import androidx.appcompat.app.AppCompatActivity
import app.chat.ChatFragmentCallback
import kotlinx.coroutines.CoroutineScope

/** The chat's follow-ups once a reply is shown (ChatCallbackFunction kind 0). */
class ChatFragmentActions {
    /** Once the list has laid the reply out, it shows the newest message (one time), as ScrollToNewestOnceListener does. */
    class LayoutChangeListener(fragment: ChatFragment) : ScrollToNewestOnceListener(fragment)

    /** After a reply without the limit error, in the chat's activity: the notification-permission check (ChatFragmentCallback kind 0). */
    class ActivityTask(private val fragment: ChatFragment, private val activity: AppCompatActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            ChatFragmentCallback(fragment, 0).invoke(activity)
        }
    }
}
