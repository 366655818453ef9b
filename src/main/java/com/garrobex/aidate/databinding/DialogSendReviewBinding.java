/*
 * Binds the dialog_send_review layout to nine typed view fields plus its root. A caller inflates
 * the layout or supplies an existing root, and bind resolves each child by id, in the order the
 * fields are declared, before the private constructor stores them. The fields never change
 * afterwards. The first child that cannot be found aborts binding with a NullPointerException
 * carrying its resource name, so no instance exists with a partly bound hierarchy.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogSendReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final TextView dialogTitle2;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView editTextBtnClear;

  @NonNull
  public final TextView editTextSymbolsCount;

  @NonNull
  public final Guideline guidelineDialogTop;

  @NonNull
  public final LinearLayout layout2SendFeedback;

  @NonNull
  public final ConstraintLayout layoutContainer;

  private DialogSendReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull AppCompatButton btnSend, @NonNull TextView dialogTitle2,
      @NonNull AppCompatEditText editText, @NonNull ImageView editTextBtnClear,
      @NonNull TextView editTextSymbolsCount, @NonNull Guideline guidelineDialogTop,
      @NonNull LinearLayout layout2SendFeedback, @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.dialogTitle2 = dialogTitle2;
    this.editText = editText;
    this.editTextBtnClear = editTextBtnClear;
    this.editTextSymbolsCount = editTextSymbolsCount;
    this.guidelineDialogTop = guidelineDialogTop;
    this.layout2SendFeedback = layout2SendFeedback;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given,
    // which is what bind needs. The parent still supplies layout parameters, and attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_send_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in a set order, and a null result breaks out with id naming that view. For
    // instance, if edit_text is absent, btnClose, btnSend and dialogTitle2 have already been
    // found, the remaining five are never searched, and the message names edit_text.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dialog_title_2;
      TextView dialogTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle2 == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_btn_clear;
      ImageView editTextBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (editTextBtnClear == null) {
        break missingId;
      }

      id = R.id.edit_text_symbols_count;
      TextView editTextSymbolsCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSymbolsCount == null) {
        break missingId;
      }

      id = R.id.guideline_dialog_top;
      Guideline guidelineDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogTop == null) {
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

      // Runs only when all nine lookups succeeded. The cast of the root is the last check and
      // throws a ClassCastException for any other root type.
      return new DialogSendReviewBinding((ConstraintLayout) rootView, btnClose, btnSend,
          dialogTitle2, editText, editTextBtnClear, editTextSymbolsCount, guidelineDialogTop,
          layout2SendFeedback, layoutContainer);
    }
    // The name is resolved from the id left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
