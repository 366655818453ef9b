/*
 * Marks the chat fragment as touched by the user on every touch event, then passes the event on to
 * the touched view's own onTouchEvent and reports that view's answer.
 */
package app.chat;

import android.view.MotionEvent;
import android.view.View;

import com.garrobex.aidate.presentation.fragments.chat.ChatFragment;

public final class ChatTouchListener implements View.OnTouchListener {
    public final ChatFragment fragment;

    public ChatTouchListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.userInteracted = true;
        // Starts as true, so the event counts as consumed whenever it is not forwarded or
        // forwarding throws. For example, a touch at x = 0 skips forwarding and still returns
        // true.
        boolean handled = true;
        try {
            if (motionEvent.getX() > 0.0f && motionEvent.getY() > 0.0f && view != null) {
                handled = view.onTouchEvent(motionEvent);
            }
        } catch (Exception ignored) {
            // errors while forwarding the touch are ignored
        }
        return handled;
    }
}
