/*
 * Binds the item_present_chat layout, whose ConstraintLayout root holds a LinearLayout, an image
 * view and two text views. inflate creates the layout and hands its root to bind. bind resolves
 * each child id in turn and either builds the binding or throws naming the first missing id. The
 * root is exposed twice, through getRoot and as presentItemChatLayout.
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

public final class ItemPresentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout presentItemBottomLayout;

  /**
   * Not looked up by id; bind sets it to the root view.
   */
  @NonNull
  public final ConstraintLayout presentItemChatLayout;

  @NonNull
  public final AppCompatImageView presentItemImageChat;

  @NonNull
  public final AppCompatTextView presentPremiumItemChat;

  @NonNull
  public final AppCompatTextView presentPriceItemChat;

  /**
   * Private; bind is the only caller and passes no nulls.
   */
  private ItemPresentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout presentItemBottomLayout,
      @NonNull ConstraintLayout presentItemChatLayout,
      @NonNull AppCompatImageView presentItemImageChat,
      @NonNull AppCompatTextView presentPremiumItemChat,
      @NonNull AppCompatTextView presentPriceItemChat) {
    this.rootView = rootView;
    this.presentItemBottomLayout = presentItemBottomLayout;
    this.presentItemChatLayout = presentItemChatLayout;
    this.presentItemImageChat = presentItemImageChat;
    this.presentPremiumItemChat = presentPremiumItemChat;
    this.presentPriceItemChat = presentPriceItemChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, while attach false keeps the layout root as the returned
    // view; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_present_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentChatBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.presentItemBottomLayout;
      LinearLayout presentItemBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentItemBottomLayout == null) {
        break missingId;
      }

      // The root itself, cast once presentItemBottomLayout is found; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout presentItemChatLayout = (ConstraintLayout) rootView;

      id = R.id.presentItemImageChat;
      AppCompatImageView presentItemImageChat = ViewBindings.findChildViewById(rootView, id);
      if (presentItemImageChat == null) {
        break missingId;
      }

      id = R.id.presentPremiumItemChat;
      AppCompatTextView presentPremiumItemChat = ViewBindings.findChildViewById(rootView, id);
      if (presentPremiumItemChat == null) {
        break missingId;
      }

      id = R.id.presentPriceItemChat;
      AppCompatTextView presentPriceItemChat = ViewBindings.findChildViewById(rootView, id);
      if (presentPriceItemChat == null) {
        break missingId;
      }

      // Casts the root again for rootView, so both fields hold one object.
      return new ItemPresentChatBinding((ConstraintLayout) rootView, presentItemBottomLayout,
          presentItemChatLayout, presentItemImageChat, presentPremiumItemChat,
          presentPriceItemChat);
    }
    // Example: if only presentPriceItemChat is missing, the three earlier lookups pass, id ends as
    // R.id.presentPriceItemChat and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
