package app.chat;

import android.view.View;

import Ga.f_2;

import androidx.lifecycle.a0_2;

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment;

public final class ChatClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;

    public ChatClickListener(ChatFragment chatFragment, int i) {
        this.kind = i;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 launches DelayedChatRefreshCoroutine and every other kind launches
        // ChatFragmentActionCoroutine. Both run in the fragment's scope, and neither is waited
        // for.
        switch (this.kind) {
            case 0:
                f_2.c(a0_2.a(this.fragment), null, null, new DelayedChatRefreshCoroutine(this.fragment, null), 3);
                return;
            default:
                f_2.c(a0_2.a(this.fragment), null, null, new ChatFragmentActionCoroutine(this.fragment, null), 3);
                return;
        }
    }
}
