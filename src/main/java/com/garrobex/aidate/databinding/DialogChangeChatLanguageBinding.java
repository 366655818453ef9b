/*
 * Binds the views of the dialog_change_chat_language layout to typed fields. Both inflate
 * overloads inflate that layout and pass its root to bind, which can also be called directly on a
 * root inflated elsewhere. bind resolves seven child views by id, one after another, and throws
 * naming the first id it cannot find. Only when all seven are found does it call the private
 * constructor, so an instance exists only when every field holds a view.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogChangeChatLanguageBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to ConstraintLayout; getRoot returns this same
   * object rather than doing a new lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogLanguageBtnClose;

  @NonNull
  public final MaterialCardView dialogLanguageImageCardView;

  @NonNull
  public final ImageView dialogLanguageImageView;

  @NonNull
  public final ConstraintLayout dialogLanguageLayoutContainer;

  @NonNull
  public final AppCompatButton dialogLanguageNoBtn;

  @NonNull
  public final AppCompatButton dialogLanguageYesBtn;

  @NonNull
  public final Guideline guidelineDialogTop;

  /**
   * Reachable only from bind, which has already rejected null for every argument.
   */
  private DialogChangeChatLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogLanguageBtnClose,
      @NonNull MaterialCardView dialogLanguageImageCardView,
      @NonNull ImageView dialogLanguageImageView,
      @NonNull ConstraintLayout dialogLanguageLayoutContainer,
      @NonNull AppCompatButton dialogLanguageNoBtn, @NonNull AppCompatButton dialogLanguageYesBtn,
      @NonNull Guideline guidelineDialogTop) {
    this.rootView = rootView;
    this.dialogLanguageBtnClose = dialogLanguageBtnClose;
    this.dialogLanguageImageCardView = dialogLanguageImageCardView;
    this.dialogLanguageImageView = dialogLanguageImageView;
    this.dialogLanguageLayoutContainer = dialogLanguageLayoutContainer;
    this.dialogLanguageNoBtn = dialogLanguageNoBtn;
    this.dialogLanguageYesBtn = dialogLanguageYesBtn;
    this.guidelineDialogTop = guidelineDialogTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeChatLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root carries no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeChatLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always off here; the parent only shapes the root's layout
    // parameters, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_change_chat_language, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeChatLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup searches below rootView, and checks stop at the first null: with both
    // dialogLanguageNoBtn and guideline_dialog_top absent, only dialogLanguageNoBtn is reported.
    missingId: {
      id = R.id.dialogLanguageBtnClose;
      ImageButton dialogLanguageBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageBtnClose == null) {
        break missingId;
      }

      id = R.id.dialogLanguageImageCardView;
      MaterialCardView dialogLanguageImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageImageCardView == null) {
        break missingId;
      }

      id = R.id.dialogLanguageImageView;
      ImageView dialogLanguageImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageImageView == null) {
        break missingId;
      }

      id = R.id.dialogLanguageLayoutContainer;
      ConstraintLayout dialogLanguageLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageLayoutContainer == null) {
        break missingId;
      }

      id = R.id.dialogLanguageNoBtn;
      AppCompatButton dialogLanguageNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageNoBtn == null) {
        break missingId;
      }

      id = R.id.dialogLanguageYesBtn;
      AppCompatButton dialogLanguageYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageYesBtn == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case, so the two names differ in
      // form.
      id = R.id.guideline_dialog_top;
      Guideline guidelineDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogTop == null) {
        break missingId;
      }

      return new DialogChangeChatLanguageBinding((ConstraintLayout) rootView,
          dialogLanguageBtnClose, dialogLanguageImageCardView, dialogLanguageImageView,
          dialogLanguageLayoutContainer, dialogLanguageNoBtn, dialogLanguageYesBtn,
          guidelineDialogTop);
    }
    // getResourceName turns the id left from the failed check into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
