/*
 * Holds a form's views (an email input, three toggles, a submit button and a nested footer
 * binding) and returns the ConstraintLayout root from getRoot.
 */
package app.ui.binding;


import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText emailInput;
    public final ToggleButton option1Toggle;
    public final ToggleButton option2Toggle;
    public final ToggleButton option3Toggle;
    public final AppCompatButton submitButton;
    public final ViewBinding footer;

    /**
     * Arguments are stored by position. The AppCompatButton named emailInput becomes submitButton,
     * the EditText named option1Toggle becomes emailInput, and the three ToggleButtons that follow
     * fill option1Toggle, option2Toggle and option3Toggle in order.
     */
    public FormBinding(ConstraintLayout rootView, AppCompatButton emailInput,
                       EditText option1Toggle, ToggleButton option2Toggle,
                       ToggleButton submitButton, ToggleButton footer, ViewBinding footer2) {
        this.root = rootView;
        this.submitButton = emailInput;
        this.emailInput = option1Toggle;
        this.option1Toggle = option2Toggle;
        this.option2Toggle = submitButton;
        this.option3Toggle = footer;
        this.footer = footer2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
