/*
 * Holds a settings screen's views: a name input, two ToggleButtons, a save button, a form panel, a
 * ScrollView, a nested RemoteConfigBinding header and a generic toolbar binding. getRoot returns
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText nameInput;
    public final ToggleButton enableToggle;
    public final ToggleButton muteToggle;
    public final AppCompatButton saveButton;
    /**
     * The header's kind decides whether its fields hold views or other objects, so cast them
     * accordingly.
     */
    public final RemoteConfigBinding header;
    public final ConstraintLayout formPanel;
    public final ViewBinding toolbar;
    public final ScrollView scrollView;

    /**
     * Each argument goes to the field with the same name. enableToggle and muteToggle share a
     * type, so swapping those arguments still compiles.
     */
    public SettingsBinding(ConstraintLayout rootView, ViewBinding toolbar,
                 AppCompatButton saveButton, ConstraintLayout formPanel,
                 EditText nameInput, ToggleButton enableToggle, ToggleButton muteToggle,
                 RemoteConfigBinding header, ScrollView scrollView) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.formPanel = formPanel;
        this.nameInput = nameInput;
        this.enableToggle = enableToggle;
        this.muteToggle = muteToggle;
        this.header = header;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
