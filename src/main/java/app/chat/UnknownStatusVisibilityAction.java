/*
 * Sets the heart and reaction layouts of one image message from that message's reaction, the
 * enabled flag and the remote config A/B variant.
 */
package app.chat;

import android.view.View;

import app.chat.model.ChatMessage;
import app.chat.model.Reaction;
import app.ui.binding.ImageMessageHolder;

import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnknownStatusVisibilityAction implements Function0 {
    public final boolean enabled;
    public final ChatMessage item;
    public final ImageMessageHolder views;

    public UnknownStatusVisibilityAction(boolean disappearingImgViewAnimEnabled, ChatMessage chatMessageItem, ImageMessageHolder imageMessageHolder) {
        this.enabled = disappearingImgViewAnimEnabled;
        this.item = chatMessageItem;
        this.views = imageMessageHolder;
    }

    @Override
    public final Object invoke() {
        ChatMessage item = this.item;
        boolean enabled = this.enabled;
        Reaction reaction = item.getEmojiMessageCharacter();
        ImageMessageHolder imageMessageHolder = this.views;
        // With the flag on, an UNKNOWN reaction and variant 2, the heart is shown and the reaction
        // layout removed. With an UNKNOWN reaction and any other variant, or with the flag off,
        // neither branch runs and both layouts keep their current visibility.
        if (enabled && reaction == Reaction.UNKNOWN) {
            if (RemoteConfigManager.INSTANCE.getAbTestVariant() == 2L) {
                imageMessageHolder.layoutHeart.setVisibility(View.VISIBLE);
                imageMessageHolder.layoutReaction.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
        // Any known reaction hides the heart and shows the reaction layout, whatever the flag or
        // variant.
        if (reaction != Reaction.UNKNOWN) {
            imageMessageHolder.layoutHeart.setVisibility(View.INVISIBLE);
            imageMessageHolder.layoutReaction.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
