/*
 * Holds typed references to the item_message_image layout: its LinearLayout root and fourteen
 * required child views, which include Lottie animations, shapeable images, text views and nested
 * layouts. Callers get an instance in one of two ways: through either inflate overload, both of
 * which end in bind, or by passing an already inflated root straight to bind. bind looks up each
 * child id in a fixed order and throws at the first one that is absent. As a result, any binding
 * it returns has every field set. After that the object only hands out views; it keeps no other
 * state.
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

public final class ItemMessageImageBinding implements ViewBinding {
  /**
   * The root handed to bind, narrowed to LinearLayout by the cast there; getRoot is the only way
   * it leaves the class.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Filled from the layout id typing_layout, so the field name and the id are spelled differently;
   * searching the layout for typingLayout finds nothing.
   */
  @NonNull
  public final LinearLayout typingLayout;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null before calling this.
   */
  private ItemMessageImageBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return the parent
    // instead of the layout's own root, and bind needs that root. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.item_message_image, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if openText is the first id not found, the block ends with id equal to
    // R.id.openText, and the eight views already found before it are dropped.
    missingId: {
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

      // The order of these checks decides which id is reported: if both openText and typing_layout
      // are absent, only openText appears in the message.
      id = R.id.typing_layout;
      LinearLayout typingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child lookup succeeded.
      return new ItemMessageImageBinding((LinearLayout) rootView, animationTypingMessageTyping,
          btnOpenImageMessageBlurred, containerImageMessageBlurred, galleryItemPremiumTv,
          ivAvatarCharacterImageMessageBlurred, ivBackPlateImageMessageBlurred,
          ivMessageImageMessageBlurred, linearLayout, openText, pbLottieImageMessageBlurred,
          premiumContainer, tvPriceMessageBlurred, tvTypingMessage, typingLayout);
    }
    // Reached only through break missingId, so id still holds the first view that was absent. The
    // name has the form "package:type/entry", e.g. "com.garrobex.aidate:id/openText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
