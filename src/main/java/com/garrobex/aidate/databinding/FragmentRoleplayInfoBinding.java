/*
 * Gives typed, non-null access to the six child views of the fragment_roleplay_info layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child by ID
 * and stops at the first one that is absent, throwing with that ID's resource name. Only when all
 * six are found does it call the private constructor, after which callers use the public fields
 * and getRoot.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentRoleplayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgRpInfo;

  @NonNull
  public final AppCompatButton buttonRpInfo;

  @NonNull
  public final TextView hintRpInfo;

  @NonNull
  public final FrameLayout messageRpInfo;

  @NonNull
  public final TextView titleRpInfo;

  @NonNull
  public final TextView tvMessageRpInfo;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentRoleplayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgRpInfo, @NonNull AppCompatButton buttonRpInfo,
      @NonNull TextView hintRpInfo, @NonNull FrameLayout messageRpInfo,
      @NonNull TextView titleRpInfo, @NonNull TextView tvMessageRpInfo) {
    this.rootView = rootView;
    this.bgRpInfo = bgRpInfo;
    this.buttonRpInfo = buttonRpInfo;
    this.hintRpInfo = hintRpInfo;
    this.messageRpInfo = messageRpInfo;
    this.titleRpInfo = titleRpInfo;
    this.tvMessageRpInfo = tvMessageRpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleplayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleplayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params; the explicit
    // addView below does the attaching, which keeps the returned root the layout's own view rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_roleplay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleplayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path below, and id still holds the last ID
    // tried. For example, if bg_rp_info is found but button_rp_info is not, the message names
    // button_rp_info.
    missingId: {
      id = R.id.bg_rp_info;
      ImageView bgRpInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgRpInfo == null) {
        break missingId;
      }

      id = R.id.button_rp_info;
      AppCompatButton buttonRpInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonRpInfo == null) {
        break missingId;
      }

      id = R.id.hint_rp_info;
      TextView hintRpInfo = ViewBindings.findChildViewById(rootView, id);
      if (hintRpInfo == null) {
        break missingId;
      }

      id = R.id.message_rp_info;
      FrameLayout messageRpInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageRpInfo == null) {
        break missingId;
      }

      id = R.id.title_rp_info;
      TextView titleRpInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleRpInfo == null) {
        break missingId;
      }

      id = R.id.tv_message_rp_info;
      TextView tvMessageRpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRpInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentRoleplayInfoBinding((ConstraintLayout) rootView, bgRpInfo, buttonRpInfo,
          hintRpInfo, messageRpInfo, titleRpInfo, tvMessageRpInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
