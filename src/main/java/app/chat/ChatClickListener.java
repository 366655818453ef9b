/*
 * One click listener type serves two fragment buttons. The kind given at construction picks which
 * coroutine the click launches in the fragment's lifecycleScope, so the launched work is cancelled
 * when that lifecycle is destroyed.
 */
package app.chat;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;

    public ChatClickListener(ChatFragment chatFragment, int i) {
        this.kind = i;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 runs delayedChatRefreshCoroutine. Every other value, not just 1, falls to
        // the default branch and runs chatFragmentActionCoroutine.
        switch (this.kind) {
            case 0:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedChatRefreshCoroutineKt.delayedChatRefreshCoroutine(this.fragment, continuation));
                return;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChatFragmentActionCoroutineKt.chatFragmentActionCoroutine(this.fragment, continuation));
                return;
        }
    }
}
