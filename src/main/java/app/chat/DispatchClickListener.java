/*
 * One click listener serves two different lists, chosen by which constructor runs: a chat message
 * click for a MessageClickHandler (kind 0), or a gallery item click for a GalleryAdapter (kind 1).
 * Target and data are stored as Object and cast back in onClick according to kind.
 */
package app.chat;

import android.view.View;

import app.chat.model.ChatMessage;
import app.chat.model.GalleryItem;
import gallery.GalleryAdapter;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object data;

    public DispatchClickListener(MessageClickHandler handler, ChatMessage item, int position) {
        this.kind = 0;
        this.target = handler;
        this.data = item;
        this.position = position;
    }

    public DispatchClickListener(int position, GalleryItem item, GalleryAdapter adapter) {
        this.kind = 1;
        this.target = adapter;
        this.position = position;
        this.data = item;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 takes the message path, and only kind 0 null-checks its target. Any other
        // kind casts the target to GalleryAdapter.
        switch (this.kind) {
            case 0:
                MessageClickHandler handler = (MessageClickHandler) this.target;
                if (handler != null) {
                    // The handler takes a boxed Integer, so the position captured at construction
                    // is wrapped here.
                    handler.invoke((ChatMessage) this.data, Integer.valueOf(this.position));
                }
                break;
            default:
                ((GalleryAdapter) this.target).onItemClick.invoke(this.position, (GalleryItem) this.data);
                break;
        }
    }
}
