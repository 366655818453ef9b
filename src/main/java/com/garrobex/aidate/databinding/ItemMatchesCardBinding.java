/*
 * Binds an inflated item_matches_card layout and exposes thirteen typed child views, among them a
 * guideline, image views, text views, a progress bar, a role container and a plain View. The
 * inflate overloads inflate without attaching, attach by hand if asked, and pass the root to bind.
 * bind walks the ids in a fixed order. It either returns a binding with every field non-null or
 * throws naming the first id it could not find.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMatchesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline50itemMatches;

  @NonNull
  public final AppCompatTextView itemMatchesDesc;

  @NonNull
  public final AppCompatImageView itemMatchesGallery;

  @NonNull
  public final ShapeableImageView itemMatchesImage;

  @NonNull
  public final AppCompatTextView itemMatchesLeftMessages;

  @NonNull
  public final AppCompatTextView itemMatchesLevel;

  @NonNull
  public final AppCompatTextView itemMatchesLockedImages;

  @NonNull
  public final AppCompatImageView itemMatchesOnline;

  @NonNull
  public final ProgressBar itemMatchesProgress;

  @NonNull
  public final AppCompatTextView itemMatchesRole;

  @NonNull
  public final LinearLayout itemMatchesRoleContainer;

  @NonNull
  public final AppCompatTextView itemMatchesTitle;

  @NonNull
  public final View itemMatchesView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemMatchesCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline50itemMatches, @NonNull AppCompatTextView itemMatchesDesc,
      @NonNull AppCompatImageView itemMatchesGallery, @NonNull ShapeableImageView itemMatchesImage,
      @NonNull AppCompatTextView itemMatchesLeftMessages, @NonNull AppCompatTextView itemMatchesLevel,
      @NonNull AppCompatTextView itemMatchesLockedImages,
      @NonNull AppCompatImageView itemMatchesOnline, @NonNull ProgressBar itemMatchesProgress,
      @NonNull AppCompatTextView itemMatchesRole, @NonNull LinearLayout itemMatchesRoleContainer,
      @NonNull AppCompatTextView itemMatchesTitle, @NonNull View itemMatchesView) {
    this.rootView = rootView;
    this.guideline50itemMatches = guideline50itemMatches;
    this.itemMatchesDesc = itemMatchesDesc;
    this.itemMatchesGallery = itemMatchesGallery;
    this.itemMatchesImage = itemMatchesImage;
    this.itemMatchesLeftMessages = itemMatchesLeftMessages;
    this.itemMatchesLevel = itemMatchesLevel;
    this.itemMatchesLockedImages = itemMatchesLockedImages;
    this.itemMatchesOnline = itemMatchesOnline;
    this.itemMatchesProgress = itemMatchesProgress;
    this.itemMatchesRole = itemMatchesRole;
    this.itemMatchesRoleContainer = itemMatchesRoleContainer;
    this.itemMatchesTitle = itemMatchesTitle;
    this.itemMatchesView = itemMatchesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the root's XML
    // layout params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card root itself, not the parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.item_matches_card, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true. That path dereferences parent, so it must not be
      // null.
      parent.addView(root);
    }
    // bind sees the freshly inflated root whether or not it was attached, so the same checks apply
    // on both paths.
    return bind(root);
  }

  @NonNull
  public static ItemMatchesCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is updated
    // before each lookup, so it always names the view being searched for when the break happened.
    missingId: {
      id = R.id.guideline50itemMatches;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but another class raises ClassCastException instead of the
      // missing-view error.
      Guideline guideline50itemMatches = ViewBindings.findChildViewById(rootView, id);
      if (guideline50itemMatches == null) {
        break missingId;
      }

      // Lookup order sets which id is reported when several are absent. With both itemMatchesDesc
      // and itemMatchesTitle missing, the block breaks here first and the message names
      // itemMatchesDesc.
      id = R.id.itemMatchesDesc;
      AppCompatTextView itemMatchesDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesDesc == null) {
        break missingId;
      }

      id = R.id.itemMatchesGallery;
      AppCompatImageView itemMatchesGallery = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesGallery == null) {
        break missingId;
      }

      id = R.id.itemMatchesImage;
      ShapeableImageView itemMatchesImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesImage == null) {
        break missingId;
      }

      id = R.id.itemMatchesLeftMessages;
      AppCompatTextView itemMatchesLeftMessages = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesLeftMessages == null) {
        break missingId;
      }

      id = R.id.itemMatchesLevel;
      AppCompatTextView itemMatchesLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesLevel == null) {
        break missingId;
      }

      id = R.id.itemMatchesLockedImages;
      AppCompatTextView itemMatchesLockedImages = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesLockedImages == null) {
        break missingId;
      }

      id = R.id.itemMatchesOnline;
      AppCompatImageView itemMatchesOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesOnline == null) {
        break missingId;
      }

      id = R.id.itemMatchesProgress;
      ProgressBar itemMatchesProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesProgress == null) {
        break missingId;
      }

      id = R.id.itemMatchesRole;
      AppCompatTextView itemMatchesRole = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesRole == null) {
        break missingId;
      }

      id = R.id.itemMatchesRoleContainer;
      LinearLayout itemMatchesRoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesRoleContainer == null) {
        break missingId;
      }

      id = R.id.itemMatchesTitle;
      AppCompatTextView itemMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesTitle == null) {
        break missingId;
      }

      id = R.id.itemMatchesView;
      // Declared as plain View, so this check only needs some view with the id to exist, whatever
      // its class.
      View itemMatchesView = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; any other root class makes this throw
      // ClassCastException rather than the missing-view error.
      return new ItemMatchesCardBinding((ConstraintLayout) rootView, guideline50itemMatches,
          itemMatchesDesc, itemMatchesGallery, itemMatchesImage, itemMatchesLeftMessages,
          itemMatchesLevel, itemMatchesLockedImages, itemMatchesOnline, itemMatchesProgress,
          itemMatchesRole, itemMatchesRoleContainer, itemMatchesTitle, itemMatchesView);
    }
    // Resolves the int id to its name for the message, e.g.
    // "com.garrobex.aidate:id/itemMatchesTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
