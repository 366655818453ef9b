/*
 * Binds the views of the dialog_rate_app layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * of the nineteen child views by id in a fixed order, and the private constructor runs only once
 * every lookup has succeeded, so every field of a returned instance is non-null. A missing view
 * stops construction with a NullPointerException that names its resource.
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
import com.google.android.material.card.MaterialCardView;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it was given to ConstraintLayout, so a root
   * of any other type fails with a ClassCastException instead of reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final TextView dialogTitle;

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
  public final MaterialCardView imageCardView;

  @NonNull
  public final ImageView imageView;

  /**
   * Each of the five star images gets its own field and its own lookup in bind, separate from the
   * ratingBarRating container, so a caller can reach one star without searching that container's
   * children.
   */
  @NonNull
  public final ImageView ivStar1Rating;

  @NonNull
  public final ImageView ivStar2Rating;

  @NonNull
  public final ImageView ivStar3Rating;

  @NonNull
  public final ImageView ivStar4Rating;

  @NonNull
  public final ImageView ivStar5Rating;

  @NonNull
  public final LinearLayout layout1Rate;

  @NonNull
  public final LinearLayout layout2SendFeedback;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout ratingBarRating;

  private DialogRateAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull AppCompatButton btnSend, @NonNull TextView dialogTitle,
      @NonNull TextView dialogTitle2, @NonNull AppCompatEditText editText,
      @NonNull ImageView editTextBtnClear, @NonNull TextView editTextSymbolsCount,
      @NonNull Guideline guidelineDialogTop, @NonNull MaterialCardView imageCardView,
      @NonNull ImageView imageView, @NonNull ImageView ivStar1Rating,
      @NonNull ImageView ivStar2Rating, @NonNull ImageView ivStar3Rating,
      @NonNull ImageView ivStar4Rating, @NonNull ImageView ivStar5Rating,
      @NonNull LinearLayout layout1Rate, @NonNull LinearLayout layout2SendFeedback,
      @NonNull ConstraintLayout layoutContainer, @NonNull LinearLayout ratingBarRating) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.dialogTitle = dialogTitle;
    this.dialogTitle2 = dialogTitle2;
    this.editText = editText;
    this.editTextBtnClear = editTextBtnClear;
    this.editTextSymbolsCount = editTextSymbolsCount;
    this.guidelineDialogTop = guidelineDialogTop;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.ivStar1Rating = ivStar1Rating;
    this.ivStar2Rating = ivStar2Rating;
    this.ivStar3Rating = ivStar3Rating;
    this.ivStar4Rating = ivStar4Rating;
    this.ivStar5Rating = ivStar5Rating;
    this.layout1Rate = layout1Rate;
    this.layout2SendFeedback = layout2SendFeedback;
    this.layoutContainer = layoutContainer;
    this.ratingBarRating = ratingBarRating;
  }

  /**
   * Returns the same view that was passed to bind. After inflate, that is the inflated layout
   * root, never the parent ViewGroup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value as the inflated root itself, while a
    // non-null parent still supplies layout parameters. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out of the block, so views
    // after it are not searched. For example, if btn_close is found but btn_send is not, id is
    // R.id.btn_send at the break and the exception names that resource.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The assignment to id must come before each call, or the error message
      // would name the wrong view.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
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

      id = R.id.ivStar1Rating;
      ImageView ivStar1Rating = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1Rating == null) {
        break missingId;
      }

      id = R.id.ivStar2Rating;
      ImageView ivStar2Rating = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2Rating == null) {
        break missingId;
      }

      id = R.id.ivStar3Rating;
      ImageView ivStar3Rating = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3Rating == null) {
        break missingId;
      }

      id = R.id.ivStar4Rating;
      ImageView ivStar4Rating = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4Rating == null) {
        break missingId;
      }

      id = R.id.ivStar5Rating;
      ImageView ivStar5Rating = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5Rating == null) {
        break missingId;
      }

      id = R.id.layout_1_rate;
      LinearLayout layout1Rate = ViewBindings.findChildViewById(rootView, id);
      if (layout1Rate == null) {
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

      id = R.id.ratingBarRating;
      LinearLayout ratingBarRating = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRating == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found; a root that is not a
      // ConstraintLayout fails with a ClassCastException at this point.
      return new DialogRateAppBinding((ConstraintLayout) rootView, btnClose, btnSend, dialogTitle,
          dialogTitle2, editText, editTextBtnClear, editTextSymbolsCount, guidelineDialogTop,
          imageCardView, imageView, ivStar1Rating, ivStar2Rating, ivStar3Rating, ivStar4Rating,
          ivStar5Rating, layout1Rate, layout2SendFeedback, layoutContainer, ratingBarRating);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
