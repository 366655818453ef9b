/*
 * Binds the item_search_pair layout: a ConstraintLayout root with text views for age, name, role
 * and description, several image views including like, dislike and status, two FrameLayout
 * overlays, a Guideline, a nested ConstraintLayout header, a RecyclerView and a
 * HorizontalScrollView. Either inflate overload creates the layout and feeds its root to bind.
 * bind resolves all seventeen child ids in a fixed order and stops at the first one not found,
 * throwing with its resource name. A binding therefore exists only when every view is present.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemSearchPairBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike every other field, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView characterPhoto;

  @NonNull
  public final ImageView characterPhotoBlur;

  @NonNull
  public final ImageView characterPremiumOverlay;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dislike;

  /**
   * A Guideline is a View, so it is found and null-checked like the rest.
   */
  @NonNull
  public final Guideline guideline50;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView likePremiumLocked;

  @NonNull
  public final TextView name;

  /**
   * Handed over as found; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerInterests;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final TextView role;

  @NonNull
  public final HorizontalScrollView scrollViewInterests;

  @NonNull
  public final ImageView status;

  /**
   * After the root, parameters follow alphabetical field order, matching the order bind passes
   * them; bind checks all of them for null before this runs.
   */
  private ItemSearchPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView characterPhoto, @NonNull ImageView characterPhotoBlur,
      @NonNull ImageView characterPremiumOverlay, @NonNull TextView description,
      @NonNull ImageView dislike, @NonNull Guideline guideline50,
      @NonNull ConstraintLayout header, @NonNull FrameLayout leftOverlay,
      @NonNull ImageView like, @NonNull ImageView likePremiumLocked, @NonNull TextView name,
      @NonNull RecyclerView recyclerInterests, @NonNull FrameLayout rightOverlay,
      @NonNull TextView role, @NonNull HorizontalScrollView scrollViewInterests,
      @NonNull ImageView status) {
    this.rootView = rootView;
    this.age = age;
    this.characterPhoto = characterPhoto;
    this.characterPhotoBlur = characterPhotoBlur;
    this.characterPremiumOverlay = characterPremiumOverlay;
    this.description = description;
    this.dislike = dislike;
    this.guideline50 = guideline50;
    this.header = header;
    this.leftOverlay = leftOverlay;
    this.like = like;
    this.likePremiumLocked = likePremiumLocked;
    this.name = name;
    this.recyclerInterests = recyclerInterests;
    this.rightOverlay = rightOverlay;
    this.role = role;
    this.scrollViewInterests = scrollViewInterests;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, while attach false makes inflate return the layout root that
    // bind expects, rather than parent.
    View root = inflater.inflate(R.layout.item_search_pair, parent, false);
    // With attachToParent true, a null parent would fail on addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the views below rootView, not
   * rootView itself; the root must be a ConstraintLayout.
   */
  @NonNull
  public static ItemSearchPairBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical field order; each failure jumps past the return to the throw.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.character_photo;
      ImageView characterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (characterPhoto == null) {
        break missingId;
      }

      id = R.id.character_photo_blur;
      ImageView characterPhotoBlur = ViewBindings.findChildViewById(rootView, id);
      if (characterPhotoBlur == null) {
        break missingId;
      }

      id = R.id.character_premium_overlay;
      ImageView characterPremiumOverlay = ViewBindings.findChildViewById(rootView, id);
      if (characterPremiumOverlay == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dislike;
      ImageView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likePremiumLocked;
      ImageView likePremiumLocked = ViewBindings.findChildViewById(rootView, id);
      if (likePremiumLocked == null) {
        break missingId;
      }

      // Example: if name is absent, the eleven lookups before it succeed, id becomes R.id.name,
      // and the break skips the five checks after it.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerInterests;
      RecyclerView recyclerInterests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInterests == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.scrollViewInterests;
      HorizontalScrollView scrollViewInterests = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInterests == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type with all children present fails
      // as ClassCastException, not with the missing-view message.
      return new ItemSearchPairBinding((ConstraintLayout) rootView, age, characterPhoto,
          characterPhotoBlur, characterPremiumOverlay, description, dislike, guideline50, header,
          leftOverlay, like, likePremiumLocked, name, recyclerInterests, rightOverlay, role,
          scrollViewInterests, status);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
