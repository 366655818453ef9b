/*
 * Wraps the dialog_connection layout in an object whose fields reference its eight child views
 * directly. The inflate overloads create the view tree and hand its root to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first id with no
 * match, so a returned binding always has all fields set.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogConnectionBinding implements ViewBinding {
  /**
   * The layout root, kept so getRoot can return it; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseApp;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final Guideline guidelineDialogTop;

  @NonNull
  public final ImageView iconNoConnection;

  @NonNull
  public final MaterialCardView imageCardView;

  @NonNull
  public final ImageView imageView;

  /**
   * A LinearLayout here, while the chooser binding's field of the same name is a ConstraintLayout;
   * each field's type follows the view type its own layout declares.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is its only caller and has checked each argument for null first.
   */
  private DialogConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseApp, @NonNull AppCompatButton btnRetry,
      @NonNull Guideline guidelineDialogTop, @NonNull ImageView iconNoConnection,
      @NonNull MaterialCardView imageCardView, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnRetry = btnRetry;
    this.guidelineDialogTop = guidelineDialogTop;
    this.iconNoConnection = iconNoConnection;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.layoutContainer = layoutContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, since it passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters that fit the parent without
    // adding it; the addView below adds it when asked.
    View root = inflater.inflate(R.layout.dialog_connection, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups walk the descendants of rootView; with btn_retry and progress_bar both absent, the
    // block exits at btn_retry, so only that id reaches the message.
    missingId: {
      id = R.id.btn_close_app;
      AppCompatButton btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.guideline_dialog_top;
      Guideline guidelineDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogTop == null) {
        break missingId;
      }

      id = R.id.icon_no_connection;
      ImageView iconNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (iconNoConnection == null) {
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

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogConnectionBinding((ConstraintLayout) rootView, btnCloseApp, btnRetry,
          guidelineDialogTop, iconNoConnection, imageCardView, imageView, layoutContainer,
          progressBar);
    }
    // The leftover id becomes a full resource name through getResourceName for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
