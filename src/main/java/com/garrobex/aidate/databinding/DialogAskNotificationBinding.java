/*
 * Holds typed references to the views of the dialog_ask_notification layout so callers can reach
 * them without repeated lookups. Callers either use an inflate method, both of which end in bind,
 * or pass an already inflated root straight to bind. bind looks up eight child views by id in a
 * fixed order and throws at the first one it cannot find; otherwise it hands all of them to the
 * private constructor. The object keeps no other state, and getRoot returns the same root view it
 * was built from.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogAskNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts its argument to ConstraintLayout, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCloseNotificationDialog;

  @NonNull
  public final AppCompatButton btnStayNotificationDialog;

  @NonNull
  public final AppCompatTextView descNotificationDialog;

  @NonNull
  public final AppCompatImageView imageNotificationDialog;

  @NonNull
  public final ConstraintLayout layoutNotificationDialog;

  @NonNull
  public final Guideline percent80NotificationDialog;

  @NonNull
  public final AppCompatTextView titleNotificationDialog;

  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind builds instances, and bind has null-checked each view first; that check
   * is what backs the NonNull marks on the fields.
   */
  private DialogAskNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCloseNotificationDialog,
      @NonNull AppCompatButton btnStayNotificationDialog,
      @NonNull AppCompatTextView descNotificationDialog,
      @NonNull AppCompatImageView imageNotificationDialog,
      @NonNull ConstraintLayout layoutNotificationDialog,
      @NonNull Guideline percent80NotificationDialog,
      @NonNull AppCompatTextView titleNotificationDialog, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCloseNotificationDialog = btnCloseNotificationDialog;
    this.btnStayNotificationDialog = btnStayNotificationDialog;
    this.descNotificationDialog = descNotificationDialog;
    this.imageNotificationDialog = imageNotificationDialog;
    this.layoutNotificationDialog = layoutNotificationDialog;
    this.percent80NotificationDialog = percent80NotificationDialog;
    this.titleNotificationDialog = titleNotificationDialog;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters that fit it; false keeps the
    // inflater from attaching the root, which is done below by hand.
    View root = inflater.inflate(R.layout.dialog_ask_notification, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it unchecked; if
      // bind then throws, the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups search rootView's descendants, and their order sets the reported id: with
    // btnStayNotificationDialog and viewLine both absent, the block exits at the second check and
    // only btnStayNotificationDialog is named.
    missingId: {
      id = R.id.btnCloseNotificationDialog;
      AppCompatImageButton btnCloseNotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNotificationDialog == null) {
        break missingId;
      }

      id = R.id.btnStayNotificationDialog;
      AppCompatButton btnStayNotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnStayNotificationDialog == null) {
        break missingId;
      }

      id = R.id.descNotificationDialog;
      AppCompatTextView descNotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (descNotificationDialog == null) {
        break missingId;
      }

      id = R.id.imageNotificationDialog;
      AppCompatImageView imageNotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationDialog == null) {
        break missingId;
      }

      id = R.id.layoutNotificationDialog;
      ConstraintLayout layoutNotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationDialog == null) {
        break missingId;
      }

      id = R.id.percent80NotificationDialog;
      Guideline percent80NotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (percent80NotificationDialog == null) {
        break missingId;
      }

      id = R.id.titleNotificationDialog;
      AppCompatTextView titleNotificationDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleNotificationDialog == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogAskNotificationBinding((ConstraintLayout) rootView,
          btnCloseNotificationDialog, btnStayNotificationDialog, descNotificationDialog,
          imageNotificationDialog, layoutNotificationDialog, percent80NotificationDialog,
          titleNotificationDialog, viewLine);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
