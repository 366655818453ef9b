/*
 * Click handler that records a LIKED reaction for one message, then hides the heart and shows the
 * reaction label with its text. Unlike the dislike and love actions, it starts no animation.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import app.chat.model.ChatMessage;
import app.chat.model.Reaction;
import app.ui.binding.ImageMessageHolder;

public final class LikeClickListener implements View.OnClickListener {
    public final MessageStateUpdater disposable;
    public final ChatMessage item;
    public final int position;
    public final MessageViewHolder holder;

    public LikeClickListener(MessageStateUpdater eventSubscription, ChatMessage item, int i, MessageViewHolder userModel) {
        this.disposable = eventSubscription;
        this.item = item;
        this.position = i;
        this.holder = userModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        final MessageStateUpdater usrProgMeter = this.disposable;
        if (usrProgMeter != null) {
            // A null updater skips recording, and the view changes below still happen.
            usrProgMeter.invoke(this.item, Integer.valueOf(this.position), Reaction.LIKED);
        }
        ((ImageMessageHolder) this.holder.binding).layoutHeart.setVisibility(View.INVISIBLE);
        ImageMessageHolder imageMessageHolder = (ImageMessageHolder) this.holder.binding;
        imageMessageHolder.layoutReaction.setVisibility(View.VISIBLE);
        TextView reactionText = imageMessageHolder.txtReaction;
        reactionText.setVisibility(View.VISIBLE);
        // string resource shown for the chosen reaction
        reactionText.setText(imageMessageHolder.getRoot().getContext().getString(2132017387));
    }
}
