/*
 * Binds the coins_ads_shop_layout layout, whose root is a ConstraintLayout exposed only through
 * getRoot. inflate builds the tree and passes its root to bind. bind looks up eleven required
 * children of mixed types, among them a nested ConstraintLayout, a LinearLayoutCompat and a
 * Guideline, and stops at the first one that is absent. If all are found the holder is built;
 * otherwise a NullPointerException names the missing ID.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class CoinsAdsShopLayoutBinding implements ViewBinding {
  /**
   * Unlike the views below, the root has no public field; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout btnWatchAdCoinsAdsShop;

  @NonNull
  public final TextView coinsAdsShopCount;

  @NonNull
  public final ImageView coinsAdsShopImage;

  @NonNull
  public final TextView coinsAdsShopTimer;

  @NonNull
  public final TextView coinsAdsShopTitle;

  @NonNull
  public final AppCompatTextView diamondCountCoinsAdsShop;

  @NonNull
  public final LinearLayoutCompat diamondLayoutCoinsAdsShop;

  /**
   * A Guideline is a view too, so it is looked up and required like the rest; a layout without it
   * fails bind.
   */
  @NonNull
  public final Guideline guidelineCoinsAdsShop;

  @NonNull
  public final AppCompatTextView hintGetCoinsAdsShop;

  @NonNull
  public final AppCompatImageView ivGetCoinsAdsShop;

  @NonNull
  public final AppCompatTextView tvGetCoinsAdsShop;

  private CoinsAdsShopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnWatchAdCoinsAdsShop, @NonNull TextView coinsAdsShopCount,
      @NonNull ImageView coinsAdsShopImage, @NonNull TextView coinsAdsShopTimer,
      @NonNull TextView coinsAdsShopTitle, @NonNull AppCompatTextView diamondCountCoinsAdsShop,
      @NonNull LinearLayoutCompat diamondLayoutCoinsAdsShop,
      @NonNull Guideline guidelineCoinsAdsShop, @NonNull AppCompatTextView hintGetCoinsAdsShop,
      @NonNull AppCompatImageView ivGetCoinsAdsShop,
      @NonNull AppCompatTextView tvGetCoinsAdsShop) {
    this.rootView = rootView;
    this.btnWatchAdCoinsAdsShop = btnWatchAdCoinsAdsShop;
    this.coinsAdsShopCount = coinsAdsShopCount;
    this.coinsAdsShopImage = coinsAdsShopImage;
    this.coinsAdsShopTimer = coinsAdsShopTimer;
    this.coinsAdsShopTitle = coinsAdsShopTitle;
    this.diamondCountCoinsAdsShop = diamondCountCoinsAdsShop;
    this.diamondLayoutCoinsAdsShop = diamondLayoutCoinsAdsShop;
    this.guidelineCoinsAdsShop = guidelineCoinsAdsShop;
    this.hintGetCoinsAdsShop = hintGetCoinsAdsShop;
    this.ivGetCoinsAdsShop = ivGetCoinsAdsShop;
    this.tvGetCoinsAdsShop = tvGetCoinsAdsShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinsAdsShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinsAdsShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout's own ConstraintLayout instead of the parent, which the cast
    // in bind relies on; parent only lends layout params.
    View root = inflater.inflate(R.layout.coins_ads_shop_layout, parent, false);
    // Attaching is done here by hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinsAdsShopLayoutBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // No root cast happens before the lookups, so a missing child is reported even when the root
    // type is also wrong; the cast waits until the constructor call.
    missingId: {
      id = R.id.btn_watch_ad_coins_ads_shop;
      // findChildViewById returns null rather than throwing when nothing below rootView has this
      // ID, and the null check sends control to the throw with id still set.
      ConstraintLayout btnWatchAdCoinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAdCoinsAdsShop == null) {
        break missingId;
      }

      id = R.id.coins_ads_shop_count;
      TextView coinsAdsShopCount = ViewBindings.findChildViewById(rootView, id);
      if (coinsAdsShopCount == null) {
        break missingId;
      }

      id = R.id.coins_ads_shop_image;
      ImageView coinsAdsShopImage = ViewBindings.findChildViewById(rootView, id);
      if (coinsAdsShopImage == null) {
        break missingId;
      }

      id = R.id.coins_ads_shop_timer;
      TextView coinsAdsShopTimer = ViewBindings.findChildViewById(rootView, id);
      if (coinsAdsShopTimer == null) {
        break missingId;
      }

      id = R.id.coins_ads_shop_title;
      TextView coinsAdsShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinsAdsShopTitle == null) {
        break missingId;
      }

      id = R.id.diamond_count_coins_ads_shop;
      AppCompatTextView diamondCountCoinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (diamondCountCoinsAdsShop == null) {
        break missingId;
      }

      id = R.id.diamond_layout_coins_ads_shop;
      LinearLayoutCompat diamondLayoutCoinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayoutCoinsAdsShop == null) {
        break missingId;
      }

      // Lookups follow field order. For example, if the guideline and hint_get_coins_ads_shop are
      // both absent, the search stops at the guideline, the eighth lookup, and only it is named.
      id = R.id.guideline_coins_ads_shop;
      Guideline guidelineCoinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCoinsAdsShop == null) {
        break missingId;
      }

      id = R.id.hint_get_coins_ads_shop;
      AppCompatTextView hintGetCoinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (hintGetCoinsAdsShop == null) {
        break missingId;
      }

      id = R.id.iv_get_coins_ads_shop;
      AppCompatImageView ivGetCoinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCoinsAdsShop == null) {
        break missingId;
      }

      id = R.id.tv_get_coins_ads_shop;
      AppCompatTextView tvGetCoinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinsAdsShop == null) {
        break missingId;
      }

      // Neighbouring arguments share types, such as the three TextViews, so their order must
      // follow the constructor's parameter list, or views would land in the wrong fields without a
      // compile error.
      return new CoinsAdsShopLayoutBinding((ConstraintLayout) rootView, btnWatchAdCoinsAdsShop,
          coinsAdsShopCount, coinsAdsShopImage, coinsAdsShopTimer, coinsAdsShopTitle,
          diamondCountCoinsAdsShop, diamondLayoutCoinsAdsShop, guidelineCoinsAdsShop,
          hintGetCoinsAdsShop, ivGetCoinsAdsShop, tvGetCoinsAdsShop);
    }
    // The name comes from the saved id in package:type/entry form, so a missing
    // coins_ads_shop_timer shows up by that entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
