/*
 * One Function0 type serves two uses, chosen by kind. Kind 0 forwards to the fragment's
 * onActionConfirmed, and any other kind only logs a fixed analytics event name.
 */
package app.chat;

import app.auth.types.PremiumHelperKtKt;

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatInvokeAction implements Function0 {
    public final int kind;
    public final ChatFragment fragment;

    public ChatInvokeAction(ChatFragment chatFragment, int i) {
        this.kind = i;
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.onActionConfirmed();
                return Unit.INSTANCE;
            default:
                // This branch never touches the fragment; it only records the event and returns
                // Unit like the other branch.
                PremiumHelperKtKt.logEvent("additional_photos");
                return Unit.INSTANCE;
        }
    }
}
