/*
 * Holds typed references to the item_message_user layout: a LinearLayout root with llSmile,
 * tvSmile and tvUserMessage. The inflate overloads inflate that layout and pass the root to bind.
 * bind checks the three ids in that order and throws naming the first one that is absent. Any
 * binding it returns has all three fields set.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemMessageUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSmile;

  @NonNull
  public final TextView tvSmile;

  @NonNull
  public final TextView tvUserMessage;

  /**
   * Private; bind is the only caller and has already checked all three views for null.
   */
  private ItemMessageUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSmile,
      @NonNull TextView tvSmile, @NonNull TextView tvUserMessage) {
    this.rootView = rootView;
    this.llSmile = llSmile;
    this.tvSmile = tvSmile;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind; the parent is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.item_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if tvSmile is missing, id is R.id.tvSmile when the block is left, even if
    // tvUserMessage is missing too.
    missingId: {
      id = R.id.llSmile;
      LinearLayout llSmile = ViewBindings.findChildViewById(rootView, id);
      if (llSmile == null) {
        break missingId;
      }

      id = R.id.tvSmile;
      TextView tvSmile = ViewBindings.findChildViewById(rootView, id);
      if (tvSmile == null) {
        break missingId;
      }

      id = R.id.tvUserMessage;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ItemMessageUserBinding((LinearLayout) rootView, llSmile, tvSmile, tvUserMessage);
    }
    // Only a break reaches here, so the message names the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
