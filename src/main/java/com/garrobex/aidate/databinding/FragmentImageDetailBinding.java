/*
 * Binds the fragment_image_detail layout: a detail image and a back image inside a
 * ConstraintLayout. inflate builds the tree and calls bind. bind finds both children by ID and
 * constructs the object only when both exist, otherwise it reports the first missing one.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDetails;

  /**
   * Declared as plain ImageView, so any ImageView subclass under this ID passes the assignment in
   * bind.
   */
  @NonNull
  public final ImageView imageDetailsBack;

  private FragmentImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDetails, @NonNull ImageView imageDetailsBack) {
    this.rootView = rootView;
    this.imageDetails = imageDetails;
    this.imageDetailsBack = imageDetailsBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so bind receives this layout's own root. The view joins
    // the parent only through the addView below, when requested.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // id is set before each of the two lookups, so a break leaves it at the first child that was
    // not found.
    missingId: {
      id = R.id.imageDetails;
      AppCompatImageView imageDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageDetails == null) {
        break missingId;
      }

      id = R.id.imageDetailsBack;
      ImageView imageDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailsBack == null) {
        break missingId;
      }

      return new FragmentImageDetailBinding((ConstraintLayout) rootView, imageDetails,
          imageDetailsBack);
    }
    // Example: if imageDetails is found but imageDetailsBack is not, id remains
    // R.id.imageDetailsBack, and the message ends with id/imageDetailsBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
