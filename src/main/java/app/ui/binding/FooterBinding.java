/*
 * Binds the generator toolbar: bind looks up the close icon, the progress view and the title under
 * the given root and wraps them, binding the progress view as ItemGeneratorProgressBinding. The
 * root must be a ConstraintLayout, or the cast in bind fails.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.garrobex.aidate.databinding.ItemGeneratorProgressBinding;

/**
 * The generator step toolbar (R.layout.toolbar_generator): title, close button and step progress.
 */
public final class FooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView title;
    public final AppCompatImageView iconButton;
    /**
     * A nested binding, so the progress layout's own views are reached through it.
     */
    public final ItemGeneratorProgressBinding steps;

    public FooterBinding(ConstraintLayout root, AppCompatTextView title, AppCompatImageView iconButton,
                         ItemGeneratorProgressBinding steps) {
        this.root = root;
        this.title = title;
        this.iconButton = iconButton;
        this.steps = steps;
    }

    /**
     * The lookups run in a fixed order (close, progress, title), and id always holds the one being
     * searched, so the first missing view is the one named in the exception.
     */
    public static FooterBinding bind(View rootView) {
        int id = R.id.generatorToolbarClose;
        AppCompatImageView iconButton = ViewBindings.findChildViewById(rootView, id);
        if (iconButton != null) {
            id = R.id.generatorToolbarProgress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.generatorToolbarTitle;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new FooterBinding((ConstraintLayout) rootView, title, iconButton,
                            ItemGeneratorProgressBinding.bind(progress));
                }
            }
        }
        // Reached only after a lookup returned null; with the title absent, for example, id is
        // generatorToolbarTitle and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
