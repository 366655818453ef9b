/*
 * Holds typed references to the item_paywall_bg_image layout, whose root is a ConstraintLayout
 * with two required AppCompatImageView children. Inflation goes through the same inflate-then-bind
 * path as the other bindings. bind throws, naming the first missing child, if either image is
 * absent.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemPaywallBgImageBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots in the other bindings, this root is a ConstraintLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView blurPaywall;

  private ItemPaywallBgImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView blurPaywall) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.blurPaywall = blurPaywall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallBgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallBgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_paywall_bg_image, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallBgImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // The field blurPaywall comes from the id blur_paywall. If appCompatImageView is missing,
      // this lookup is never reached.
      id = R.id.blur_paywall;
      AppCompatImageView blurPaywall = ViewBindings.findChildViewById(rootView, id);
      if (blurPaywall == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both images
      // were found.
      return new ItemPaywallBgImageBinding((ConstraintLayout) rootView, appCompatImageView,
          blurPaywall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
