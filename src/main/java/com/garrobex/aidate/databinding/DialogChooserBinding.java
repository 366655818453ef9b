/*
 * Gives typed access to the views of the dialog_chooser layout: a title, a RecyclerView, a switch,
 * cancel, close and save controls, and two containers. inflate builds the layout and defers to
 * bind. bind looks up each of the eight child ids in order, then either builds the object from all
 * of them or throws for the first one absent. No state is kept beyond the view references.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, unlike btnSave, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout layout2SendFeedback;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final SwitchCompat switchSowMoreLanguages;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private DialogChooserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageButton btnClose, @NonNull AppCompatButton btnSave,
      @NonNull RecyclerView dialogRecyclerView, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layout2SendFeedback, @NonNull ConstraintLayout layoutContainer,
      @NonNull SwitchCompat switchSowMoreLanguages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogTitle = dialogTitle;
    this.layout2SendFeedback = layout2SendFeedback;
    this.layoutContainer = layoutContainer;
    this.switchSowMoreLanguages = switchSowMoreLanguages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the parent, when given, only supplies
    // layout parameters for it.
    View root = inflater.inflate(R.layout.dialog_chooser, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides the reported id: if both dialog_title and switchSowMoreLanguages are
    // absent, the block exits at dialog_title and the switch is never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dialogRecyclerView;
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_2_send_feedback;
      LinearLayout layout2SendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layout2SendFeedback == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.switchSowMoreLanguages;
      SwitchCompat switchSowMoreLanguages = ViewBindings.findChildViewById(rootView, id);
      if (switchSowMoreLanguages == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all lookups succeeded.
      return new DialogChooserBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnSave,
          dialogRecyclerView, dialogTitle, layout2SendFeedback, layoutContainer,
          switchSowMoreLanguages);
    }
    // The name from getResourceName, built from the id of the failed check, goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
