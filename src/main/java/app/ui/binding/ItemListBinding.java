/*
 * Holds a list screen's views, a RecyclerView plus nested header and footer bindings, with a kind
 * tag supplied by the caller. getRoot returns the root ConstraintLayout for every kind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemListBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final RecyclerView itemList;
    public final FooterBinding footerBinding;
    public final RemoteConfigBinding headerBinding;

    /**
     * The parameter named contentRecycler is stored as itemList. The header is a
     * RemoteConfigBinding, so which of its kinds it holds decides what its own fields contain.
     */
    public ItemListBinding(ConstraintLayout rootView, RecyclerView contentRecycler,
                 RemoteConfigBinding headerBinding, FooterBinding footerBinding, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.itemList = contentRecycler;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    public final View getRoot() {
        return switch (kind) {
            case 0 -> root;
            default -> root;
        };
    }
}
