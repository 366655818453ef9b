/*
 * Holds the views of a panel built around a button, an overlay frame and an included panel, so
 * callers reach each child through a public final field. The constructor takes views that have
 * already been found, plus a caller-chosen kind tag.
 */
package app.ui.binding;

import component.IncludedPanel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final AppCompatButton actionButton;
    public final FrameLayout overlayContainer;
    public final IncludedPanel content;

    public ButtonPanelBinding(
            ConstraintLayout root,
            AppCompatButton actionButton,
            FrameLayout overlayContainer,
            IncludedPanel content, int kind) {
        this.kind = kind;
        this.root = root;
        this.actionButton = actionButton;
        this.overlayContainer = overlayContainer;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        // Both branches yield root, so kind never changes what getRoot returns.
        return switch (kind) {
            default ->
                root;
            case 0 ->
                root;
        };
    }
}
