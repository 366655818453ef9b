/*
 * Holds typed references to the named views of the item_super_sale layout: two images, three
 * AppCompatTextViews for gem counts and price, a description and a title, a shop button, and the
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which checks eight
 * children in a fixed order and stops at the first absent one. The superSaleLayout field is not
 * looked up but taken from the root, so it and getRoot always return the same object.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemSuperSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotsSuperSale;

  @NonNull
  public final AppCompatTextView gemsCountSuperSale;

  @NonNull
  public final ImageView imageSuperSale;

  @NonNull
  public final AppCompatTextView oldGemsCountSuperSale;

  @NonNull
  public final AppCompatTextView priceSuperSale;

  @NonNull
  public final TextView superSaleDesc;

  @NonNull
  public final AppCompatButton superSaleGoToShopBtn;

  /**
   * Same instance as rootView; it is exposed publicly under its own name, while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout superSaleLayout;

  @NonNull
  public final TextView superSaleTitle;

  private ItemSuperSaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dotsSuperSale,
      @NonNull AppCompatTextView gemsCountSuperSale, @NonNull ImageView imageSuperSale,
      @NonNull AppCompatTextView oldGemsCountSuperSale, @NonNull AppCompatTextView priceSuperSale,
      @NonNull TextView superSaleDesc, @NonNull AppCompatButton superSaleGoToShopBtn,
      @NonNull ConstraintLayout superSaleLayout, @NonNull TextView superSaleTitle) {
    this.rootView = rootView;
    this.dotsSuperSale = dotsSuperSale;
    this.gemsCountSuperSale = gemsCountSuperSale;
    this.imageSuperSale = imageSuperSale;
    this.oldGemsCountSuperSale = oldGemsCountSuperSale;
    this.priceSuperSale = priceSuperSale;
    this.superSaleDesc = superSaleDesc;
    this.superSaleGoToShopBtn = superSaleGoToShopBtn;
    this.superSaleLayout = superSaleLayout;
    this.superSaleTitle = superSaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_super_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperSaleBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was missing. For example, if price_super_sale and super_sale_title are both absent, the
    // exception names price_super_sale, since it is checked first.
    int id;
    missingId: {
      id = R.id.dots_super_sale;
      ImageView dotsSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (dotsSuperSale == null) {
        break missingId;
      }

      id = R.id.gems_count_super_sale;
      AppCompatTextView gemsCountSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (gemsCountSuperSale == null) {
        break missingId;
      }

      id = R.id.image_super_sale;
      ImageView imageSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (imageSuperSale == null) {
        break missingId;
      }

      id = R.id.old_gems_count_super_sale;
      AppCompatTextView oldGemsCountSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (oldGemsCountSuperSale == null) {
        break missingId;
      }

      id = R.id.price_super_sale;
      AppCompatTextView priceSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (priceSuperSale == null) {
        break missingId;
      }

      id = R.id.super_sale_desc;
      TextView superSaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (superSaleDesc == null) {
        break missingId;
      }

      id = R.id.super_sale_go_to_shop_btn;
      AppCompatButton superSaleGoToShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (superSaleGoToShopBtn == null) {
        break missingId;
      }

      // The root view itself is the super sale layout
      ConstraintLayout superSaleLayout = (ConstraintLayout) rootView;

      // Checked last even though the field order places it after superSaleLayout; the root cast
      // above needs no check and cannot cause a break.
      id = R.id.super_sale_title;
      TextView superSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (superSaleTitle == null) {
        break missingId;
      }

      // If the root were not a ConstraintLayout, the earlier cast for superSaleLayout would
      // already have thrown ClassCastException, so this cast cannot fail once that one has passed.
      return new ItemSuperSaleBinding((ConstraintLayout) rootView, dotsSuperSale, gemsCountSuperSale,
          imageSuperSale, oldGemsCountSuperSale, priceSuperSale, superSaleDesc,
          superSaleGoToShopBtn, superSaleLayout, superSaleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
