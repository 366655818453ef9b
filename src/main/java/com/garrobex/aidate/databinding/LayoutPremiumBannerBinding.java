/*
 * Binds the layout_premium_banner layout, exposing the ConstraintLayout root, a premium button,
 * three LinearLayout description blocks and a Guideline. inflate produces the tree and bind
 * resolves all five children in the order btnPremium, descOne, descThree, descTwo, guideline. The
 * holder is built only when every one of them is found.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class LayoutPremiumBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final LinearLayout descOne;

  @NonNull
  public final LinearLayout descThree;

  @NonNull
  public final LinearLayout descTwo;

  /**
   * Required like the other fields, so a layout without this guideline id makes bind throw, even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  private LayoutPremiumBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPremium, @NonNull LinearLayout descOne,
      @NonNull LinearLayout descThree, @NonNull LinearLayout descTwo,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.descOne = descOne;
    this.descThree = descThree;
    this.descTwo = descTwo;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the inflated root rather than parent, which
    // bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.layout_premium_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.descOne;
      LinearLayout descOne = ViewBindings.findChildViewById(rootView, id);
      if (descOne == null) {
        break missingId;
      }

      // descThree is looked up before descTwo, so if both are absent the exception message reports
      // descThree.
      id = R.id.descThree;
      LinearLayout descThree = ViewBindings.findChildViewById(rootView, id);
      if (descThree == null) {
        break missingId;
      }

      id = R.id.descTwo;
      LinearLayout descTwo = ViewBindings.findChildViewById(rootView, id);
      if (descTwo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new LayoutPremiumBannerBinding((ConstraintLayout) rootView, btnPremium, descOne,
          descThree, descTwo, guideline);
    }
    // id holds the last attempted id because every path to this line comes from a break; its
    // resource name makes the error say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
