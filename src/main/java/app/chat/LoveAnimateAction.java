/*
 * Records a LOVED reaction for one chat message, then hides the heart, shows the reaction label
 * with its text and starts the supplied scale animation on it. The message, position, views and
 * animation are all fixed when the action is built.
 */
package app.chat;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import app.chat.model.ChatMessage;
import app.chat.model.Reaction;
import app.ui.binding.ImageMessageHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoveAnimateAction implements Function0 {
    public final MessageStateUpdater disposable;
    public final ChatMessage item;
    public final int position;
    public final ImageMessageHolder views;
    public final ScaleAnimation animation;

    public LoveAnimateAction(MessageStateUpdater eventSubscription, ChatMessage item, int i, ImageMessageHolder imageMessageHolder, ScaleAnimation scaleAnimation) {
        this.disposable = eventSubscription;
        this.item = item;
        this.position = i;
        this.views = imageMessageHolder;
        this.animation = scaleAnimation;
    }

    @Override
    public final Object invoke() {
        final MessageStateUpdater usrProgMeter = this.disposable;
        // When the updater is null, only the recording is skipped, and the reaction is still shown
        // on screen.
        if (usrProgMeter != null) {
            usrProgMeter.invoke(this.item, Integer.valueOf(this.position), Reaction.LOVED);
        }
        ImageMessageHolder imageMessageHolder = this.views;
        // The heart is made INVISIBLE rather than GONE, so its space in the layout is kept.
        imageMessageHolder.layoutHeart.setVisibility(View.INVISIBLE);
        imageMessageHolder.layoutReaction.setVisibility(View.VISIBLE);
        TextView reactionText = imageMessageHolder.txtReaction;
        reactionText.setVisibility(View.VISIBLE);
        // string resource shown for the chosen reaction
        reactionText.setText(imageMessageHolder.getRoot().getContext().getString(2132017386));
        // The animation runs after the text is set, so it plays on the final label. The shared
        // ScaleAnimation instance is restarted each time the action runs.
        reactionText.startAnimation(this.animation);
        return Unit.INSTANCE;
    }
}
