package app.ui.dialogs;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A screen of a list between a header and a footer binding; kind 2 is
 * R.layout.fragment_generator_relationship (step buttons as header, toolbar as footer).
 */
public final class PingDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Object recyclerView;
    public final Object headerBinding;
    public final Object footerBinding;
    public final int kind;

    public PingDialogBinding(ConstraintLayout root, Object recyclerView, Object headerBinding,
                             Object footerBinding, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
