/*
 * Holds a confirmation dialog's views: icons, text views, a list, a button row, an action panel, a
 * divider view and a confirm button. All are fixed at construction, and getRoot returns the root
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout buttonRow;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView tertiaryText;
    public final RecyclerView itemList;
    public final AppCompatImageView closeIcon;
    public final View divider;
    public final AppCompatButton confirmButton;
    public final ConstraintLayout actionPanel;

    /**
     * Arguments map to fields by position, and several parameter names differ from their fields.
     * primaryText feeds titleText. btn1 to btn3 feed primaryText, secondaryText and tertiaryText
     * in turn. The LinearLayout named titleText feeds buttonRow, divider feeds actionPanel,
     * secondaryText feeds confirmButton and tertiaryText feeds divider.
     */
    public ConfirmDialogBinding(ConstraintLayout rootView, AppCompatTextView primaryText,
                       AppCompatImageView iconView, RecyclerView itemList,
                       AppCompatImageView closeIcon, AppCompatTextView btn1,
                       AppCompatTextView btn2, AppCompatTextView btn3,
                       LinearLayout titleText, ConstraintLayout divider,
                       AppCompatButton secondaryText, View tertiaryText) {
        this.root = rootView;
        this.titleText = primaryText;
        this.iconView = iconView;
        this.itemList = itemList;
        this.closeIcon = closeIcon;
        this.primaryText = btn1;
        this.secondaryText = btn2;
        this.tertiaryText = btn3;
        this.buttonRow = titleText;
        this.actionPanel = divider;
        this.confirmButton = secondaryText;
        this.divider = tertiaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
