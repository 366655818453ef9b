/*
 * Holds typed references to the views of the gallery item card layout. The inflate overloads
 * inflate the layout and delegate to bind, which can also wrap an existing view. bind looks up
 * eight required children by id in a fixed order, including a Lottie animation view. It casts the
 * root to CardView only when building the result. A missing child is therefore reported before a
 * wrong root type would be.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

public final class ItemGalleryBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it receives to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView diamondImage;

  @NonNull
  public final ConstraintLayout galleryItemBtnLayout;

  @NonNull
  public final AppCompatTextView galleryItemBtnText;

  @NonNull
  public final AppCompatTextView galleryItemDiamondCount;

  @NonNull
  public final LinearLayoutCompat galleryItemDiamondLayout;

  @NonNull
  public final AppCompatImageView galleryItemImage;

  @NonNull
  public final AppCompatTextView galleryItemPremiumTv;

  /**
   * Typed as the Lottie library's animation view. The view found under this id must be that type,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView pbLottieGalleryItem;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ItemGalleryBinding(@NonNull CardView rootView, @NonNull AppCompatImageView diamondImage,
      @NonNull ConstraintLayout galleryItemBtnLayout,
      @NonNull AppCompatTextView galleryItemBtnText,
      @NonNull AppCompatTextView galleryItemDiamondCount,
      @NonNull LinearLayoutCompat galleryItemDiamondLayout,
      @NonNull AppCompatImageView galleryItemImage, @NonNull AppCompatTextView galleryItemPremiumTv,
      @NonNull LottieAnimationView pbLottieGalleryItem) {
    this.rootView = rootView;
    this.diamondImage = diamondImage;
    this.galleryItemBtnLayout = galleryItemBtnLayout;
    this.galleryItemBtnText = galleryItemBtnText;
    this.galleryItemDiamondCount = galleryItemDiamondCount;
    this.galleryItemDiamondLayout = galleryItemDiamondLayout;
    this.galleryItemImage = galleryItemImage;
    this.galleryItemPremiumTv = galleryItemPremiumTv;
    this.pbLottieGalleryItem = pbLottieGalleryItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card's declared layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the card root itself. When attachToParent is
    // true, the root is then appended to parent with addView.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so on a break it names the first view that was not found.
    missingId: {
      // Lookups run in this order, and the first failure stops the rest. If diamond_image and
      // galleryItemImage were both absent, only diamond_image is reported.
      id = R.id.diamond_image;
      AppCompatImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.galleryItemBtnLayout;
      ConstraintLayout galleryItemBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemBtnLayout == null) {
        break missingId;
      }

      id = R.id.galleryItemBtnText;
      AppCompatTextView galleryItemBtnText = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemBtnText == null) {
        break missingId;
      }

      id = R.id.galleryItemDiamondCount;
      AppCompatTextView galleryItemDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemDiamondCount == null) {
        break missingId;
      }

      id = R.id.galleryItemDiamondLayout;
      LinearLayoutCompat galleryItemDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemDiamondLayout == null) {
        break missingId;
      }

      id = R.id.galleryItemImage;
      AppCompatImageView galleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemImage == null) {
        break missingId;
      }

      id = R.id.galleryItemPremiumTv;
      AppCompatTextView galleryItemPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemPremiumTv == null) {
        break missingId;
      }

      id = R.id.pbLottieGalleryItem;
      LottieAnimationView pbLottieGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (pbLottieGalleryItem == null) {
        break missingId;
      }

      // The CardView cast happens only here, after every child was found. A wrong root type
      // surfaces only when no view is missing.
      return new ItemGalleryBinding((CardView) rootView, diamondImage, galleryItemBtnLayout,
          galleryItemBtnText, galleryItemDiamondCount, galleryItemDiamondLayout, galleryItemImage,
          galleryItemPremiumTv, pbLottieGalleryItem);
    }
    // Turns the id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
