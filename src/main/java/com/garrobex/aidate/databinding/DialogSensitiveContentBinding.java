/*
 * Holds the four views of the dialog_sensitive_content layout, namely a checkbox, two buttons and
 * a title text, found by id so that callers can use them directly. inflate creates the layout and
 * passes its root to bind, which resolves the views in order and builds the instance only when all
 * four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogSensitiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxDontShowAnymore;

  @NonNull
  public final AppCompatButton dialogGeneratorCancelBtn;

  @NonNull
  public final AppCompatButton dialogGeneratorPositiveBtn;

  @NonNull
  public final AppCompatTextView dialogGeneratorTitle;

  /**
   * Called only from bind, after each of the four lookups has returned a view.
   */
  private DialogSensitiveContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxDontShowAnymore,
      @NonNull AppCompatButton dialogGeneratorCancelBtn,
      @NonNull AppCompatButton dialogGeneratorPositiveBtn,
      @NonNull AppCompatTextView dialogGeneratorTitle) {
    this.rootView = rootView;
    this.checkboxDontShowAnymore = checkboxDontShowAnymore;
    this.dialogGeneratorCancelBtn = dialogGeneratorCancelBtn;
    this.dialogGeneratorPositiveBtn = dialogGeneratorPositiveBtn;
    this.dialogGeneratorTitle = dialogGeneratorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSensitiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates the layout detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSensitiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it, not the parent. When
    // attachToParent is true the root is added afterwards, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_sensitive_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSensitiveContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves the failing id behind. For example,
    // with the checkbox present but dialogGeneratorCancelBtn absent, the message names
    // dialogGeneratorCancelBtn and the last two views are not searched.
    missingId: {
      id = R.id.checkboxDontShowAnymore;
      AppCompatCheckBox checkboxDontShowAnymore = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDontShowAnymore == null) {
        break missingId;
      }

      id = R.id.dialogGeneratorCancelBtn;
      AppCompatButton dialogGeneratorCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeneratorCancelBtn == null) {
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

      // The root is cast only after every child has been found, and a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new DialogSensitiveContentBinding((ConstraintLayout) rootView,
          checkboxDontShowAnymore, dialogGeneratorCancelBtn, dialogGeneratorPositiveBtn,
          dialogGeneratorTitle);
    }
    // getResourceName produces the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
