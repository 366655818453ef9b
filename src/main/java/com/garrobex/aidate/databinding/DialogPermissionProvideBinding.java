/*
 * Binds the dialog_permission_provide layout, a ConstraintLayout root holding a close button, a
 * next button, a photo and a question text. Inflating passes the new root to bind, which resolves
 * the four ids in declaration order and throws on the first one not found, so the constructor only
 * ever receives non-null views.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Typed handles to the views of dialog_permission_provide (written in the generated style). */
public final class DialogPermissionProvideBinding implements ViewBinding {
  /**
   * Only reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bClose;

  @NonNull
  public final AppCompatButton bNext;

  @NonNull
  public final ShapeableImageView ivYourPhoto;

  @NonNull
  public final TextView tvPermissionQuestion;

  private DialogPermissionProvideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bClose, @NonNull AppCompatButton bNext,
      @NonNull ShapeableImageView ivYourPhoto, @NonNull TextView tvPermissionQuestion) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bNext = bNext;
    this.ivYourPhoto = ivYourPhoto;
    this.tvPermissionQuestion = tvPermissionQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionProvideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionProvideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from it; addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_provide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionProvideBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.bClose;
      ImageButton bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.bNext;
      AppCompatButton bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.ivYourPhoto;
      ShapeableImageView ivYourPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPhoto == null) {
        break missingId;
      }

      id = R.id.tvPermissionQuestion;
      TextView tvPermissionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionQuestion == null) {
        break missingId;
      }

      // All four lookups passed; the root cast fails with ClassCastException if it is not a
      // ConstraintLayout.
      return new DialogPermissionProvideBinding((ConstraintLayout) rootView, bClose, bNext,
          ivYourPhoto, tvPermissionQuestion);
    }
    // Reached only by a break; id still holds the failed lookup, e.g. R.id.bNext gives a name
    // ending in :id/bNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
