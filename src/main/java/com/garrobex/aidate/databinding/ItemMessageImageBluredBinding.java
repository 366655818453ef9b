/*
 * Holds typed references to the LinearLayout root of item_message_image_blured and fourteen views
 * beneath it, including Lottie animation views and Material ShapeableImageViews. inflate creates
 * the tree and hands its root to bind. bind resolves every child id in a fixed sequence, then
 * either constructs the binding or throws a NullPointerException naming the first absent id. No
 * field changes after construction, so a binding stays tied to the one tree it was built from.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageImageBluredBinding implements ViewBinding {
  /**
   * Root of the tree, typed as LinearLayout. bind's final cast throws ClassCastException if the
   * layout root has another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lottie views come from the Lottie library. The implicit cast at lookup fails with
   * ClassCastException if the layout places a different view type under this id.
   */
  @NonNull
  public final LottieAnimationView animationTypingMessageTyping;

  @NonNull
  public final ConstraintLayout btnOpenImageMessageBlurred;

  @NonNull
  public final ConstraintLayout containerImageMessageBlurred;

  @NonNull
  public final AppCompatTextView galleryItemPremiumTv;

  @NonNull
  public final ShapeableImageView ivAvatarCharacterImageMessageBlurred;

  @NonNull
  public final ShapeableImageView ivBackPlateImageMessageBlurred;

  @NonNull
  public final ShapeableImageView ivMessageImageMessageBlurred;

  /**
   * A child whose id is linearLayout, distinct from rootView. findChildViewById never matches the
   * root, so this always refers to a view nested inside it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final LottieAnimationView pbLottieImageMessageBlurred;

  @NonNull
  public final LinearLayout premiumContainer;

  @NonNull
  public final TextView tvPriceMessageBlurred;

  @NonNull
  public final TextView tvTypingMessage;

  /**
   * Backed by the id typing_layout, the one snake_case id among this class's lookups; renaming
   * either the field or the XML id breaks the lookup in bind.
   */
  @NonNull
  public final LinearLayout typingLayout;

  /**
   * Reachable only from bind, once all fourteen lookups have returned non-null views.
   */
  private ItemMessageImageBluredBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationTypingMessageTyping,
      @NonNull ConstraintLayout btnOpenImageMessageBlurred,
      @NonNull ConstraintLayout containerImageMessageBlurred,
      @NonNull AppCompatTextView galleryItemPremiumTv,
      @NonNull ShapeableImageView ivAvatarCharacterImageMessageBlurred,
      @NonNull ShapeableImageView ivBackPlateImageMessageBlurred,
      @NonNull ShapeableImageView ivMessageImageMessageBlurred, @NonNull LinearLayout linearLayout,
      @NonNull TextView openText, @NonNull LottieAnimationView pbLottieImageMessageBlurred,
      @NonNull LinearLayout premiumContainer, @NonNull TextView tvPriceMessageBlurred,
      @NonNull TextView tvTypingMessage, @NonNull LinearLayout typingLayout) {
    this.rootView = rootView;
    this.animationTypingMessageTyping = animationTypingMessageTyping;
    this.btnOpenImageMessageBlurred = btnOpenImageMessageBlurred;
    this.containerImageMessageBlurred = containerImageMessageBlurred;
    this.galleryItemPremiumTv = galleryItemPremiumTv;
    this.ivAvatarCharacterImageMessageBlurred = ivAvatarCharacterImageMessageBlurred;
    this.ivBackPlateImageMessageBlurred = ivBackPlateImageMessageBlurred;
    this.ivMessageImageMessageBlurred = ivMessageImageMessageBlurred;
    this.linearLayout = linearLayout;
    this.openText = openText;
    this.pbLottieImageMessageBlurred = pbLottieImageMessageBlurred;
    this.premiumContainer = premiumContainer;
    this.tvPriceMessageBlurred = tvPriceMessageBlurred;
    this.tvTypingMessage = tvTypingMessage;
    this.typingLayout = typingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Root layout_ attributes are then not applied, and the caller must
   * attach the returned root.
   */
  @NonNull
  public static ItemMessageImageBluredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageBluredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params. Attaching is done separately by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_image_blured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageBluredBinding bind(@NonNull View rootView) {
    // Stays in scope past the labeled block, so after a break it names the id whose lookup
    // returned null.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break always leaves id pointing at the failed
      // view. Checks stop at the first miss, and any later absent views go unreported.
      id = R.id.animationTypingMessageTyping;
      LottieAnimationView animationTypingMessageTyping = ViewBindings.findChildViewById(rootView, id);
      if (animationTypingMessageTyping == null) {
        break missingId;
      }

      id = R.id.btnOpenImageMessageBlurred;
      ConstraintLayout btnOpenImageMessageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenImageMessageBlurred == null) {
        break missingId;
      }

      id = R.id.containerImageMessageBlurred;
      ConstraintLayout containerImageMessageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (containerImageMessageBlurred == null) {
        break missingId;
      }

      id = R.id.galleryItemPremiumTv;
      AppCompatTextView galleryItemPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemPremiumTv == null) {
        break missingId;
      }

      id = R.id.ivAvatarCharacterImageMessageBlurred;
      ShapeableImageView ivAvatarCharacterImageMessageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCharacterImageMessageBlurred == null) {
        break missingId;
      }

      id = R.id.ivBackPlateImageMessageBlurred;
      ShapeableImageView ivBackPlateImageMessageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPlateImageMessageBlurred == null) {
        break missingId;
      }

      id = R.id.ivMessageImageMessageBlurred;
      ShapeableImageView ivMessageImageMessageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImageMessageBlurred == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.openText;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.pbLottieImageMessageBlurred;
      LottieAnimationView pbLottieImageMessageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (pbLottieImageMessageBlurred == null) {
        break missingId;
      }

      id = R.id.premiumContainer;
      LinearLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.tvPriceMessageBlurred;
      TextView tvPriceMessageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMessageBlurred == null) {
        break missingId;
      }

      id = R.id.tvTypingMessage;
      TextView tvTypingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypingMessage == null) {
        break missingId;
      }

      id = R.id.typing_layout;
      LinearLayout typingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typingLayout == null) {
        break missingId;
      }

      // Runs only after every lookup above found its view. The root cast to LinearLayout is its
      // one remaining failure point.
      return new ItemMessageImageBluredBinding((LinearLayout) rootView, animationTypingMessageTyping,
          btnOpenImageMessageBlurred, containerImageMessageBlurred, galleryItemPremiumTv,
          ivAvatarCharacterImageMessageBlurred, ivBackPlateImageMessageBlurred,
          ivMessageImageMessageBlurred, linearLayout, openText, pbLottieImageMessageBlurred,
          premiumContainer, tvPriceMessageBlurred, tvTypingMessage, typingLayout);
    }
    // Turns the failed numeric id into a package:type/entry name. A tree lacking premiumContainer,
    // for instance, gives a message ending in id/premiumContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
