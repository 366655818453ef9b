/*
 * Binds the dialog_emoji_character_layout layout, a FrameLayout root with a ConstraintLayout and
 * four TextViews, to typed fields. Either inflate overload, or a direct bind call on an existing
 * view, ends in bind. bind looks up all five children in field order, breaks out at the first
 * missing one and throws with that id's resource name. The four TextViews are found independently
 * of emojiLayout, so they match anywhere under the root, not only inside that ConstraintLayout.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogEmojiCharacterLayoutBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout emojiLayout;

  @NonNull
  public final TextView iconDislike;

  @NonNull
  public final TextView iconHeart;

  @NonNull
  public final TextView iconLike;

  @NonNull
  public final TextView iconReport;

  private DialogEmojiCharacterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout emojiLayout, @NonNull TextView iconDislike,
      @NonNull TextView iconHeart, @NonNull TextView iconLike, @NonNull TextView iconReport) {
    this.rootView = rootView;
    this.emojiLayout = emojiLayout;
    this.iconDislike = iconDislike;
    this.iconHeart = iconHeart;
    this.iconLike = iconLike;
    this.iconReport = iconReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmojiCharacterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params at inflation, while attachToParent decides whether the root is
   * then appended to it.
   */
  @NonNull
  public static DialogEmojiCharacterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_emoji_character_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmojiCharacterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if iconHeart is missing, emoji_layout and iconDislike are found, the break after
    // iconHeart leaves id set to R.id.iconHeart, and the remaining two lookups never run.
    missingId: {
      id = R.id.emoji_layout;
      ConstraintLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.iconDislike;
      TextView iconDislike = ViewBindings.findChildViewById(rootView, id);
      if (iconDislike == null) {
        break missingId;
      }

      id = R.id.iconHeart;
      TextView iconHeart = ViewBindings.findChildViewById(rootView, id);
      if (iconHeart == null) {
        break missingId;
      }

      id = R.id.iconLike;
      TextView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.iconReport;
      TextView iconReport = ViewBindings.findChildViewById(rootView, id);
      if (iconReport == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all five children are found, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-id error.
      return new DialogEmojiCharacterLayoutBinding((FrameLayout) rootView, emojiLayout,
          iconDislike, iconHeart, iconLike, iconReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
