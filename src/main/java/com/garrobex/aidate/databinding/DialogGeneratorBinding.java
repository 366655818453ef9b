/*
 * Binds the dialog_generator layout to typed fields: a title and a description text, an edit text
 * for input, and cancel and positive buttons under a ConstraintLayout root. Both inflate overloads
 * end in bind, which resolves the five children by id in declaration order. bind returns a binding
 * only when all five are present; otherwise it throws a NullPointerException naming the first
 * missing id. The binding holds view references only, so reading the input and handling the button
 * clicks happen in whatever code owns the binding.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogGeneratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dialogGeneratorCancelBtn;

  @NonNull
  public final AppCompatTextView dialogGeneratorDesc;

  /**
   * The only editable view in this layout; its text is read from the view at use time, since the
   * binding keeps no copy of it.
   */
  @NonNull
  public final AppCompatEditText dialogGeneratorEt;

  @NonNull
  public final AppCompatButton dialogGeneratorPositiveBtn;

  @NonNull
  public final AppCompatTextView dialogGeneratorTitle;

  private DialogGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dialogGeneratorCancelBtn,
      @NonNull AppCompatTextView dialogGeneratorDesc, @NonNull AppCompatEditText dialogGeneratorEt,
      @NonNull AppCompatButton dialogGeneratorPositiveBtn,
      @NonNull AppCompatTextView dialogGeneratorTitle) {
    this.rootView = rootView;
    this.dialogGeneratorCancelBtn = dialogGeneratorCancelBtn;
    this.dialogGeneratorDesc = dialogGeneratorDesc;
    this.dialogGeneratorEt = dialogGeneratorEt;
    this.dialogGeneratorPositiveBtn = dialogGeneratorPositiveBtn;
    this.dialogGeneratorTitle = dialogGeneratorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneratorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: a layout that has the cancel button and description but lacks dialogGeneratorEt
    // breaks out on the third lookup, with id equal to R.id.dialogGeneratorEt.
    missingId: {
      id = R.id.dialogGeneratorCancelBtn;
      AppCompatButton dialogGeneratorCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeneratorCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogGeneratorDesc;
      AppCompatTextView dialogGeneratorDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeneratorDesc == null) {
        break missingId;
      }

      id = R.id.dialogGeneratorEt;
      AppCompatEditText dialogGeneratorEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeneratorEt == null) {
        break missingId;
      }

      id = R.id.dialogGeneratorPositiveBtn;
      AppCompatButton dialogGeneratorPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeneratorPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialogGeneratorTitle;
      AppCompatTextView dialogGeneratorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeneratorTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type passes every lookup and
      // then throws ClassCastException.
      return new DialogGeneratorBinding((ConstraintLayout) rootView, dialogGeneratorCancelBtn,
          dialogGeneratorDesc, dialogGeneratorEt, dialogGeneratorPositiveBtn, dialogGeneratorTitle);
    }
    // getResourceName turns the int id into its package:type/entry form; it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
