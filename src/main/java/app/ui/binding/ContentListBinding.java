/*
 * Holds a list screen's views: a secondary button, a vertical RecyclerView and an included panel
 * under a ConstraintLayout root. Two constructors accept the same views in different argument
 * orders and record in kind which order was used. getRoot returns root for both kinds.
 */
package app.ui.binding;

import component.IncludedPanel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentListBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final AppCompatButton secondaryButton;
    public final RecyclerView verticalRecycler;
    public final IncludedPanel mainButton;

    /**
     * Button-first order, recorded as kind 1.
     */
    public ContentListBinding(ConstraintLayout rootView, AppCompatButton secondaryButton,
                              RecyclerView verticalRecycler, IncludedPanel mainButton) {
        this.kind = 1;
        this.root = rootView;
        this.secondaryButton = secondaryButton;
        this.verticalRecycler = verticalRecycler;
        this.mainButton = mainButton;
    }

    /**
     * Panel-first order, recorded as kind 0. Because the parameter types differ in each position,
     * the compiler picks the constructor from the argument order.
     */
    public ContentListBinding(ConstraintLayout rootView, IncludedPanel mainButton,
                              AppCompatButton secondaryButton, RecyclerView verticalRecycler) {
        this.kind = 0;
        this.root = rootView;
        this.mainButton = mainButton;
        this.secondaryButton = secondaryButton;
        this.verticalRecycler = verticalRecycler;
    }

    @Override
    public final View getRoot() {
        return switch (kind) {
            default ->
                root;
            case 0 ->
                root;
        };
    }
}
