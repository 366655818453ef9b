/*
 * Stores a language row's views as given, each typed Object, so readers must cast every field to
 * its view type before use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Views of one language row (layout item_in_dialog_chooser), kept untyped as LanguageAdapter reads them. */
public final class LanguageItemBinding implements ViewBinding {
    public final Object root;
    public final Object radioButton;
    public final Object titleView;
    public final Object layout;
    public final Object checkIcon;

    public LanguageItemBinding(LinearLayout root, Object radioButton, Object titleView, Object layout, Object checkIcon) {
        this.root = root;
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.layout = layout;
        this.checkIcon = checkIcon;
    }

    @Override
    public View getRoot() {
        // The cast fails unless root is a View; the constructor only accepts a LinearLayout, so it
        // holds.
        return (View) root;
    }
}
