/*
 * Binds an inflated item_message_character layout and exposes ten typed child views: a Lottie
 * typing animation, an avatar image, the message text, emoji text views, an arrow icon and four
 * wrapping layouts. inflate inflates without attaching, adds the view to the parent only on
 * request and passes the root to bind. bind checks the ids one after another in a fixed order and
 * returns a binding only when every one is found. Otherwise it throws naming the first absent id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationTypingMessageCharacter;

  @NonNull
  public final LinearLayout avatarAndMessageCharacter;

  @NonNull
  public final LinearLayout emojiCharacterMessageLayout;

  @NonNull
  public final ImageView iconArrowStart;

  @NonNull
  public final TextView iconEmoji;

  @NonNull
  public final TextView iconEmojiStart;

  @NonNull
  public final ShapeableImageView ivAvatarCharacterMessage;

  @NonNull
  public final FrameLayout messageCharacterLayout;

  @NonNull
  public final LinearLayout startEmojiCharacterMessageLayout;

  @NonNull
  public final TextView tvMessageCharacter;

  /**
   * Private; bind is the only caller, so each argument has already passed its null check.
   */
  private ItemMessageCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationTypingMessageCharacter,
      @NonNull LinearLayout avatarAndMessageCharacter,
      @NonNull LinearLayout emojiCharacterMessageLayout, @NonNull ImageView iconArrowStart,
      @NonNull TextView iconEmoji, @NonNull TextView iconEmojiStart,
      @NonNull ShapeableImageView ivAvatarCharacterMessage,
      @NonNull FrameLayout messageCharacterLayout,
      @NonNull LinearLayout startEmojiCharacterMessageLayout,
      @NonNull TextView tvMessageCharacter) {
    this.rootView = rootView;
    this.animationTypingMessageCharacter = animationTypingMessageCharacter;
    this.avatarAndMessageCharacter = avatarAndMessageCharacter;
    this.emojiCharacterMessageLayout = emojiCharacterMessageLayout;
    this.iconArrowStart = iconArrowStart;
    this.iconEmoji = iconEmoji;
    this.iconEmojiStart = iconEmojiStart;
    this.ivAvatarCharacterMessage = ivAvatarCharacterMessage;
    this.messageCharacterLayout = messageCharacterLayout;
    this.startEmojiCharacterMessageLayout = startEmojiCharacterMessageLayout;
    this.tvMessageCharacter = tvMessageCharacter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as it was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemMessageCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout root rather than the parent,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_message_character, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCharacterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so after any break id identifies the view that was
    // missing. A binding is built only if all ten lookups succeed.
    missingId: {
      id = R.id.animationTypingMessageCharacter;
      // The generic lookup casts its result to LottieAnimationView at this assignment. A view with
      // this id but another class throws ClassCastException, not the missing-view error.
      LottieAnimationView animationTypingMessageCharacter = ViewBindings.findChildViewById(rootView, id);
      if (animationTypingMessageCharacter == null) {
        break missingId;
      }

      // The resource ids mix snake_case and camelCase while the fields are all camelCase, so here
      // R.id.avatar_and_message_character fills avatarAndMessageCharacter.
      id = R.id.avatar_and_message_character;
      LinearLayout avatarAndMessageCharacter = ViewBindings.findChildViewById(rootView, id);
      if (avatarAndMessageCharacter == null) {
        break missingId;
      }

      id = R.id.emoji_character_message_layout;
      LinearLayout emojiCharacterMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiCharacterMessageLayout == null) {
        break missingId;
      }

      id = R.id.iconArrowStart;
      ImageView iconArrowStart = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowStart == null) {
        break missingId;
      }

      // Order decides the reported id: if iconEmoji and iconEmojiStart are both missing, the block
      // breaks here and the message names iconEmoji.
      id = R.id.iconEmoji;
      TextView iconEmoji = ViewBindings.findChildViewById(rootView, id);
      if (iconEmoji == null) {
        break missingId;
      }

      id = R.id.iconEmojiStart;
      TextView iconEmojiStart = ViewBindings.findChildViewById(rootView, id);
      if (iconEmojiStart == null) {
        break missingId;
      }

      id = R.id.ivAvatarCharacterMessage;
      ShapeableImageView ivAvatarCharacterMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCharacterMessage == null) {
        break missingId;
      }

      id = R.id.message_character_layout;
      FrameLayout messageCharacterLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCharacterLayout == null) {
        break missingId;
      }

      id = R.id.start_emoji_character_message_layout;
      LinearLayout startEmojiCharacterMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (startEmojiCharacterMessageLayout == null) {
        break missingId;
      }

      id = R.id.tvMessageCharacter;
      TextView tvMessageCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCharacter == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout to match getRoot; a root of another class makes this
      // throw ClassCastException.
      return new ItemMessageCharacterBinding((ConstraintLayout) rootView,
          animationTypingMessageCharacter, avatarAndMessageCharacter, emojiCharacterMessageLayout,
          iconArrowStart, iconEmoji, iconEmojiStart, ivAvatarCharacterMessage,
          messageCharacterLayout, startEmojiCharacterMessageLayout, tvMessageCharacter);
    }
    // e.g. "Missing required view with ID: com.garrobex.aidate:id/iconEmoji".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
