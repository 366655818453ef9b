/*
 * Holds typed references to the item_message_image_for_request layout: a LinearLayout root and six
 * required children, namely an animation, a button, two image views, a ConstraintLayout and a text
 * view. Both inflate overloads end in bind. bind checks each child id in order and throws naming
 * the first one it cannot find. It looks up the same ids as ItemMessagePremiumTopicBinding, except
 * tvBottomMessageCharacterPremiumTopics, so one layout can satisfy both only if it also has that
 * extra view.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageImageForRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationTypingMessagePremium;

  @NonNull
  public final AppCompatButton btnUpgradePremiumTopics;

  /**
   * Filled from the layout id fire_premium_topic, whose underscored spelling differs from the
   * field name.
   */
  @NonNull
  public final ImageView firePremiumTopic;

  @NonNull
  public final ShapeableImageView ivAvatarCharacterPremiumTopics;

  @NonNull
  public final ConstraintLayout textFieldPremium;

  @NonNull
  public final TextView tvMessageCharacterPremiumTopics;

  private ItemMessageImageForRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationTypingMessagePremium,
      @NonNull AppCompatButton btnUpgradePremiumTopics, @NonNull ImageView firePremiumTopic,
      @NonNull ShapeableImageView ivAvatarCharacterPremiumTopics,
      @NonNull ConstraintLayout textFieldPremium,
      @NonNull TextView tvMessageCharacterPremiumTopics) {
    this.rootView = rootView;
    this.animationTypingMessagePremium = animationTypingMessagePremium;
    this.btnUpgradePremiumTopics = btnUpgradePremiumTopics;
    this.firePremiumTopic = firePremiumTopic;
    this.ivAvatarCharacterPremiumTopics = ivAvatarCharacterPremiumTopics;
    this.textFieldPremium = textFieldPremium;
    this.tvMessageCharacterPremiumTopics = tvMessageCharacterPremiumTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageForRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageForRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is needed by bind, so attaching is done by hand below rather than by
    // the inflater, which would return the parent.
    View root = inflater.inflate(R.layout.item_message_image_for_request, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageForRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each lookup stores its id before the null check, so at any break the variable names the view
    // that was just missing.
    missingId: {
      id = R.id.animationTypingMessagePremium;
      LottieAnimationView animationTypingMessagePremium = ViewBindings.findChildViewById(rootView, id);
      if (animationTypingMessagePremium == null) {
        break missingId;
      }

      id = R.id.btnUpgradePremiumTopics;
      AppCompatButton btnUpgradePremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePremiumTopics == null) {
        break missingId;
      }

      // The only id in this list written with underscores; renaming it in the layout requires
      // changing this reference too.
      id = R.id.fire_premium_topic;
      ImageView firePremiumTopic = ViewBindings.findChildViewById(rootView, id);
      if (firePremiumTopic == null) {
        break missingId;
      }

      id = R.id.ivAvatarCharacterPremiumTopics;
      ShapeableImageView ivAvatarCharacterPremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCharacterPremiumTopics == null) {
        break missingId;
      }

      id = R.id.textFieldPremium;
      ConstraintLayout textFieldPremium = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPremium == null) {
        break missingId;
      }

      id = R.id.tvMessageCharacterPremiumTopics;
      TextView tvMessageCharacterPremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCharacterPremiumTopics == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout this cast throws ClassCastException instead of the
      // missing-view exception below.
      return new ItemMessageImageForRequestBinding((LinearLayout) rootView,
          animationTypingMessagePremium, btnUpgradePremiumTopics, firePremiumTopic,
          ivAvatarCharacterPremiumTopics, textFieldPremium, tvMessageCharacterPremiumTopics);
    }
    // Only a break reaches this line, so id is the first absent child in check order. For example,
    // if textFieldPremium and tvMessageCharacterPremiumTopics are both absent, only
    // textFieldPremium is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
