/*
 * Click listener that freezes the arguments for showExtraMessageDialog when it is created and
 * passes them on when clicked. The clicked view is not used, so the position and message are those
 * captured at creation, not the holder's current ones.
 */
package app.chat;

import android.view.View;
import android.view.animation.ScaleAnimation;

import app.chat.model.ChatMessage;
import app.generator.state.SettingsStore;
import app.ui.binding.ImageMessageHolder;

public final class ScaleClickListenerTwo implements View.OnClickListener {
    public final MessageViewHolder holder;
    public final int position;
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    public final MessageStateUpdater onAction;
    public final MessageClickHandler onRemove;
    public final ChatMessage item;
    public final boolean flag;
    public final ScaleAnimation animation;
    public final SettingsStore model;

    /**
     * Values are stored as given, with no null checks. The FragmentActivity field is named
     * fragmentManager.
     */
    public ScaleClickListenerTwo(MessageViewHolder messageViewHolder, int i, androidx.fragment.app.FragmentActivity fragmentManager, MessageStateUpdater messageClickListener, MessageClickHandler messageClickListener2, ChatMessage item, boolean flag, ScaleAnimation scaleAnimation, SettingsStore chatSettingsViewModel) {
        this.holder = messageViewHolder;
        this.position = i;
        this.fragmentManager = fragmentManager;
        this.onAction = messageClickListener;
        this.onRemove = messageClickListener2;
        this.item = item;
        this.flag = flag;
        this.animation = scaleAnimation;
        this.model = chatSettingsViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        // holder.binding is cast to ImageMessageHolder, which throws for holders bound to any
        // other layout. The remaining captured values are forwarded in constructor order.
        MessageViewHolder.showExtraMessageDialog((ImageMessageHolder) this.holder.binding, this.position, this.fragmentManager, this.onAction, this.onRemove, this.item, this.flag, this.animation, this.model);
    }
}
