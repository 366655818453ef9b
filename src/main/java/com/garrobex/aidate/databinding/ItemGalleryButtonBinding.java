/*
 * Holds typed references to the views of the gallery button item layout. The inflate overloads
 * inflate the layout and pass its root to bind, which can also be used on an existing view. bind
 * looks up four required children by id in order and throws, naming the first one missing.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGalleryButtonBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView galleryAllPhotosBtn;

  @NonNull
  public final AppCompatImageView itemGalleryButtonLock;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineAllPhoto;

  /**
   * A ConstraintLayout found by id inside the root; unlike the root, it is a separate view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ItemGalleryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView galleryAllPhotosBtn,
      @NonNull AppCompatImageView itemGalleryButtonLock, @NonNull View lineAllPhoto,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.galleryAllPhotosBtn = galleryAllPhotosBtn;
    this.itemGalleryButtonLock = itemGalleryButtonLock;
    this.lineAllPhoto = lineAllPhoto;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. Attachment, when asked
    // for, follows through addView.
    View root = inflater.inflate(R.layout.item_gallery_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves the missing id for the message below.
    missingId: {
      id = R.id.galleryAllPhotosBtn;
      AppCompatTextView galleryAllPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryAllPhotosBtn == null) {
        break missingId;
      }

      id = R.id.itemGalleryButtonLock;
      AppCompatImageView itemGalleryButtonLock = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryButtonLock == null) {
        break missingId;
      }

      id = R.id.lineAllPhoto;
      View lineAllPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lineAllPhoto == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Reached only if all four children were found. The root cast happens here and fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new ItemGalleryButtonBinding((LinearLayout) rootView, galleryAllPhotosBtn,
          itemGalleryButtonLock, lineAllPhoto, mainLayout);
    }
    // With the root found but, for example, both lineAllPhoto and mainLayout missing, only
    // lineAllPhoto is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
