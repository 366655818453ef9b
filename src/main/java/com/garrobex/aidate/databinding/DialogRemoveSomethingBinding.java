/*
 * Gives typed access to the views of the dialog_remove_something layout. inflate builds the
 * hierarchy and hands its root to bind. bind finds the ten required child views in a fixed order,
 * uses the root itself as mainLayoutDialogRemove, and only then calls the private constructor. A
 * missing child ends bind with a NullPointerException naming its resource, so a returned instance
 * never holds a null view.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogRemoveSomethingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final TextView dialogRemoveDesc;

  @NonNull
  public final TextView dialogRemoveTitle;

  @NonNull
  public final Guideline guidelineDialogTop;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout2RemoveDialog;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Refers to the same object as rootView, since both fields are filled from the one view given to
   * bind.
   */
  @NonNull
  public final ConstraintLayout mainLayoutDialogRemove;

  /**
   * rootView and mainLayoutDialogRemove arrive as the same reference, so changes made through
   * either field show on the other.
   */
  private DialogRemoveSomethingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull ImageButton btnClose,
      @NonNull AppCompatButton btnRemove, @NonNull TextView dialogRemoveDesc,
      @NonNull TextView dialogRemoveTitle, @NonNull Guideline guidelineDialogTop,
      @NonNull MaterialCardView imageCardView, @NonNull ImageView imageView,
      @NonNull LinearLayout layout2RemoveDialog, @NonNull ConstraintLayout layoutContainer,
      @NonNull ConstraintLayout mainLayoutDialogRemove) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnRemove = btnRemove;
    this.dialogRemoveDesc = dialogRemoveDesc;
    this.dialogRemoveTitle = dialogRemoveTitle;
    this.guidelineDialogTop = guidelineDialogTop;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.layout2RemoveDialog = layout2RemoveDialog;
    this.layoutContainer = layoutContainer;
    this.mainLayoutDialogRemove = mainLayoutDialogRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveSomethingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout comes back unattached, and its root ignores
    // layout attributes that need a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveSomethingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent. When
    // the caller asks to attach, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remove_something, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveSomethingBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that its last value, the id being searched when a
    // lookup failed, survives the break.
    int id;
    // Each missing view breaks out at once, so only the first missing id in this order is
    // reported. For example, with btn_cancel present and btn_close absent, the exception names
    // btn_close and the remaining eight views are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.dialog_remove_desc;
      TextView dialogRemoveDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveDesc == null) {
        break missingId;
      }

      id = R.id.dialog_remove_title;
      TextView dialogRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveTitle == null) {
        break missingId;
      }

      id = R.id.guideline_dialog_top;
      Guideline guidelineDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogTop == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      MaterialCardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_2_remove_dialog;
      LinearLayout layout2RemoveDialog = ViewBindings.findChildViewById(rootView, id);
      if (layout2RemoveDialog == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only its descendants.
      // The cast fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout mainLayoutDialogRemove = (ConstraintLayout) rootView;

      return new DialogRemoveSomethingBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnRemove, dialogRemoveDesc, dialogRemoveTitle, guidelineDialogTop, imageCardView,
          imageView, layout2RemoveDialog, layoutContainer, mainLayoutDialogRemove);
    }
    // Converts the failing numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
