/*
 * Holds typed references to the item_message_premium_topic layout: a LinearLayout root and seven
 * required children. Callers use either inflate overload, which inflates the layout and then calls
 * bind, or call bind on a root they already have. bind resolves each id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Any binding it does return
 * therefore has all seven fields non-null. Its id list matches ItemMessageImageForRequestBinding
 * plus one extra text view, tvBottomMessageCharacterPremiumTopics.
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

public final class ItemMessagePremiumTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationTypingMessagePremium;

  @NonNull
  public final AppCompatButton btnUpgradePremiumTopics;

  @NonNull
  public final ImageView firePremiumTopic;

  @NonNull
  public final ShapeableImageView ivAvatarCharacterPremiumTopics;

  @NonNull
  public final ConstraintLayout textFieldPremium;

  /**
   * The one child this binding requires beyond the six it shares with
   * ItemMessageImageForRequestBinding; a layout without it fails in bind here.
   */
  @NonNull
  public final TextView tvBottomMessageCharacterPremiumTopics;

  @NonNull
  public final TextView tvMessageCharacterPremiumTopics;

  /**
   * Only bind calls this, after every view passed in has been found.
   */
  private ItemMessagePremiumTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationTypingMessagePremium,
      @NonNull AppCompatButton btnUpgradePremiumTopics, @NonNull ImageView firePremiumTopic,
      @NonNull ShapeableImageView ivAvatarCharacterPremiumTopics,
      @NonNull ConstraintLayout textFieldPremium,
      @NonNull TextView tvBottomMessageCharacterPremiumTopics,
      @NonNull TextView tvMessageCharacterPremiumTopics) {
    this.rootView = rootView;
    this.animationTypingMessagePremium = animationTypingMessagePremium;
    this.btnUpgradePremiumTopics = btnUpgradePremiumTopics;
    this.firePremiumTopic = firePremiumTopic;
    this.ivAvatarCharacterPremiumTopics = ivAvatarCharacterPremiumTopics;
    this.textFieldPremium = textFieldPremium;
    this.tvBottomMessageCharacterPremiumTopics = tvBottomMessageCharacterPremiumTopics;
    this.tvMessageCharacterPremiumTopics = tvMessageCharacterPremiumTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast performed in bind.
    return rootView;
  }

  @NonNull
  public static ItemMessagePremiumTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagePremiumTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_message_premium_topic, parent, false);
    // parent must be non-null when attachToParent is true, as it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagePremiumTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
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

      // The layout id uses underscores although the field is named firePremiumTopic.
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

      // Checked sixth, so when it and tvMessageCharacterPremiumTopics are both absent, the error
      // names this id.
      id = R.id.tvBottomMessageCharacterPremiumTopics;
      TextView tvBottomMessageCharacterPremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessageCharacterPremiumTopics == null) {
        break missingId;
      }

      id = R.id.tvMessageCharacterPremiumTopics;
      TextView tvMessageCharacterPremiumTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCharacterPremiumTopics == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all lookups
      // succeed.
      return new ItemMessagePremiumTopicBinding((LinearLayout) rootView,
          animationTypingMessagePremium, btnUpgradePremiumTopics, firePremiumTopic,
          ivAvatarCharacterPremiumTopics, textFieldPremium, tvBottomMessageCharacterPremiumTopics,
          tvMessageCharacterPremiumTopics);
    }
    // Reached only through a break, with id still holding the missing view, for example
    // "com.garrobex.aidate:id/textFieldPremium".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
