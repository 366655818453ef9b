/*
 * Binds the dialog_generator_not_available layout, a ConstraintLayout root with a close button and
 * a title text, to typed fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up btnCloseDialog and then dialogGeneratorTitle, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogGeneratorNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseDialog;

  /**
   * Shares the id R.id.dialogGeneratorTitle with DialogGeneratorBinding's title; each binding
   * searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final AppCompatTextView dialogGeneratorTitle;

  private DialogGeneratorNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseDialog,
      @NonNull AppCompatTextView dialogGeneratorTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.dialogGeneratorTitle = dialogGeneratorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneratorNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is appended to parent after inflation, carrying the
   * layout params the inflater built for that parent.
   */
  @NonNull
  public static DialogGeneratorNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_generator_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneratorNotAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With only two lookups, id after this block is R.id.btnCloseDialog if the close button is
    // missing, or R.id.dialogGeneratorTitle if only the title is.
    missingId: {
      id = R.id.btnCloseDialog;
      AppCompatButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.dialogGeneratorTitle;
      AppCompatTextView dialogGeneratorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeneratorTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new DialogGeneratorNotAvailableBinding((ConstraintLayout) rootView, btnCloseDialog,
          dialogGeneratorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
