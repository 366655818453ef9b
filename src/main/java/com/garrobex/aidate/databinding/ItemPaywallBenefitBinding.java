/*
 * Holds typed references to the item_paywall_benefit layout: a LinearLayout root with one image
 * view and two text views. Both inflate overloads inflate that layout and finish in bind. bind
 * resolves the three ids in order and throws at the first that cannot be found, so any returned
 * binding has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemPaywallBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id item_benefit_image. itemBenefitText likewise comes from item_benefit_text,
   * while tvCoinsCountBenefit keeps its id spelling.
   */
  @NonNull
  public final ImageView itemBenefitImage;

  @NonNull
  public final TextView itemBenefitText;

  @NonNull
  public final TextView tvCoinsCountBenefit;

  private ItemPaywallBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBenefitImage, @NonNull TextView itemBenefitText,
      @NonNull TextView tvCoinsCountBenefit) {
    this.rootView = rootView;
    this.itemBenefitImage = itemBenefitImage;
    this.itemBenefitText = itemBenefitText;
    this.tvCoinsCountBenefit = tvCoinsCountBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's root rather than parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_paywall_benefit, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallBenefitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checks run image, text, coins count; the first absent one is the only one reported.
      id = R.id.item_benefit_image;
      ImageView itemBenefitImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitImage == null) {
        break missingId;
      }

      id = R.id.item_benefit_text;
      TextView itemBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitText == null) {
        break missingId;
      }

      id = R.id.tvCoinsCountBenefit;
      TextView tvCoinsCountBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCountBenefit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemPaywallBenefitBinding((LinearLayout) rootView, itemBenefitImage, itemBenefitText,
          tvCoinsCountBenefit);
    }
    // id still holds the child whose lookup failed, e.g. R.id.item_benefit_text if only the image
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
