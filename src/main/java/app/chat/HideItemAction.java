/*
 * Tells the click handler about one chat message and its position, then hides both the heart
 * layout and the reaction layout for that item.
 */
package app.chat;

import android.view.View;

import app.chat.model.ChatMessage;
import app.ui.binding.ImageMessageHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideItemAction implements Function0 {
    public final MessageClickHandler listener;
    public final ChatMessage item;
    public final int position;
    public final ImageMessageHolder views;

    public HideItemAction(MessageClickHandler messageClickListener, ChatMessage item, int i, ImageMessageHolder imageMessageHolder) {
        this.listener = messageClickListener;
        this.item = item;
        this.position = i;
        this.views = imageMessageHolder;
    }

    @Override
    public final Object invoke() {
        final MessageClickHandler onBindViewHolder = this.listener;
        if (onBindViewHolder != null) {
            // When the handler is null, the notification is skipped, but both layouts are still
            // hidden.
            onBindViewHolder.invoke(this.item, Integer.valueOf(this.position));
        }
        this.views.layoutHeart.setVisibility(View.INVISIBLE);
        // GONE removes the reaction layout from the layout entirely, while the heart above stays
        // INVISIBLE and keeps its space.
        this.views.layoutReaction.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
