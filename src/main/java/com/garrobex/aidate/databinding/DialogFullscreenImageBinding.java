/*
 * Binds the dialog_fullscreen_image layout, a LinearLayout root with a back-button image and a
 * ShapeableImageView, to typed fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind finds both children by id in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBackBtn;

  /**
   * A Material ShapeableImageView; its shape comes from its own shape appearance, which bind does
   * not touch.
   */
  @NonNull
  public final ShapeableImageView dialogImage;

  private DialogFullscreenImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dialogBackBtn, @NonNull ShapeableImageView dialogImage) {
    this.rootView = rootView;
    this.dialogBackBtn = dialogBackBtn;
    this.dialogImage = dialogImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // dialogBackBtn is looked up before dialogImage, so when both are absent the error names
    // dialogBackBtn.
    missingId: {
      id = R.id.dialogBackBtn;
      AppCompatImageView dialogBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackBtn == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ShapeableImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new DialogFullscreenImageBinding((LinearLayout) rootView, dialogBackBtn, dialogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
