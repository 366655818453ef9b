/*
 * Holds the views of one of two small layouts, marked by kind. Kind 0 wraps a ConstraintLayout
 * root with a nested BottomNavBinding, a FrameLayout, a ToolbarMatchesBinding and a Lottie view.
 * Kind 1, built by bind, wraps a LinearLayout root with a text view, an image view, a plain view
 * and an inner ConstraintLayout. getRoot chooses the root field according to kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.databinding.ToolbarMatchesBinding;

public final class StatsBinding implements ViewBinding {
    public final int kind;
    /**
     * This is the root for kind 0 but an inner ConstraintLayout child for kind 1.
     */
    public final ConstraintLayout contentPanel;
    /**
     * Typed Object because it holds the nested BottomNavBinding for kind 0 but the LinearLayout
     * root for kind 1.
     */
    public final Object rootLayout;
    public final View bodyView;
    public final View titleView;
    public final Object iconView;

    /**
     * Kind 0. The parameter named root is the nested BottomNavBinding. labelText goes to
     * titleView, barContainer (a ToolbarMatchesBinding) to iconView and contentFrame to bodyView.
     */
    public StatsBinding(ConstraintLayout rootView, BottomNavBinding root,
                        FrameLayout labelText, ToolbarMatchesBinding barContainer,
                        LottieAnimationView contentFrame) {
        this.kind = 0;
        this.contentPanel = rootView;
        this.rootLayout = root;
        this.titleView = labelText;
        this.iconView = barContainer;
        this.bodyView = contentFrame;
    }

    public StatsBinding(LinearLayout root, AppCompatTextView labelText,
                 AppCompatImageView barContainer, View contentFrame,
                 ConstraintLayout labelText2) {
        this.kind = 1;
        this.rootLayout = root;
        this.titleView = labelText;
        this.iconView = barContainer;
        this.bodyView = contentFrame;
        this.contentPanel = labelText2;
    }

    public static StatsBinding bind(View rootView) {
        // i is set before each lookup, so on failure it holds the ID of the first missing view,
        // which the exception message then names.
        int i = 2131362310;
        AppCompatTextView contentSlot = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (contentSlot != null) {
            i = 2131362490;
            AppCompatImageView buttonSlot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (buttonSlot != null) {
                i = 2131362574;
                View labelText = ViewBindings.findChildViewById(rootView, i);
                if (labelText != null) {
                    i = 2131362613;
                    ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (root != null) {
                        // rootView must be a LinearLayout, or this cast throws ClassCastException.
                        return new StatsBinding((LinearLayout) rootView, contentSlot, buttonSlot, labelText, root);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Kind 0 returns contentPanel. Every other kind casts rootLayout to LinearLayout.
        return switch (kind) {
            default ->
                (LinearLayout) rootLayout;
            case 0 ->
                contentPanel;
        };
    }
}
