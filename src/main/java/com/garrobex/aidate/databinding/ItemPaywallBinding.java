/*
 * Holds typed references to the views of the item_paywall layout: a CardView root with text views
 * for advice, date, name, price, per-unit price and a sale label, plus an inner LinearLayout.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up each child
 * id in a fixed order and builds the binding only when all are found; otherwise it throws with the
 * resource name of the first missing id. The root card is kept twice, as rootView and as
 * productCardView.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemPaywallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same CardView here and to productCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView advicePaywallProduct;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final CardView productCardView;

  @NonNull
  public final AppCompatTextView productDate;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final LinearLayout productPaywallLayout;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productPricePerUnit;

  @NonNull
  public final TextView tvSalePaywall;

  private ItemPaywallBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView advicePaywallProduct, @NonNull CardView productCardView,
      @NonNull AppCompatTextView productDate, @NonNull AppCompatTextView productName,
      @NonNull LinearLayout productPaywallLayout, @NonNull AppCompatTextView productPrice,
      @NonNull AppCompatTextView productPricePerUnit, @NonNull TextView tvSalePaywall) {
    this.rootView = rootView;
    this.advicePaywallProduct = advicePaywallProduct;
    this.productCardView = productCardView;
    this.productDate = productDate;
    this.productName = productName;
    this.productPaywallLayout = productPaywallLayout;
    this.productPrice = productPrice;
    this.productPricePerUnit = productPricePerUnit;
    this.tvSalePaywall = tvSalePaywall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the inflater build layout params from parent and
    // still return the layout root, which bind needs; attaching then follows by hand.
    View root = inflater.inflate(R.layout.item_paywall, parent, false);
    // With attachToParent true, parent must be non-null or addView below fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.advice_paywall_product;
      AppCompatTextView advicePaywallProduct = ViewBindings.findChildViewById(rootView, id);
      if (advicePaywallProduct == null) {
        break missingId;
      }

      // This cast runs after the first lookup has passed; a root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      CardView productCardView = (CardView) rootView;

      id = R.id.product_date;
      AppCompatTextView productDate = ViewBindings.findChildViewById(rootView, id);
      if (productDate == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_paywall_layout;
      LinearLayout productPaywallLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPaywallLayout == null) {
        break missingId;
      }

      id = R.id.product_price;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_per_unit;
      AppCompatTextView productPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (productPricePerUnit == null) {
        break missingId;
      }

      id = R.id.tvSalePaywall;
      TextView tvSalePaywall = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePaywall == null) {
        break missingId;
      }

      return new ItemPaywallBinding((CardView) rootView, advicePaywallProduct, productCardView,
          productDate, productName, productPaywallLayout, productPrice, productPricePerUnit,
          tvSalePaywall);
    }
    // Example: if only product_name is absent, id was set to R.id.product_name just before the
    // break, so its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
