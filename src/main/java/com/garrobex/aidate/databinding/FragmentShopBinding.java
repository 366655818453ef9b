/*
 * Holds typed references to the views of the fragment_shop layout so callers can reach them
 * without repeated id lookups. The two inflate methods turn the layout resource into a view tree
 * and hand its root to bind. bind looks up each of the twenty-two required children by id, wraps
 * the included coins layout in its own binding, and passes everything to the private constructor.
 * A binding can therefore only be obtained through inflate or bind, and its fields are set once
 * and never reassigned.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * The top of the view tree, which is the same object passed to bind, cast to ConstraintLayout.
   * It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShopGetPremium;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a single
   * view. The views inside that layout are reached through this object, not directly on this
   * class.
   */
  @NonNull
  public final CoinsAdsShopLayoutBinding coinsAdsShop;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final LinearLayoutCompat layoutSuperSale;

  @NonNull
  public final LottieAnimationView pbShop;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final RecyclerView rvGems;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final NestedScrollView scrollViewShop;

  @NonNull
  public final AppCompatTextView shopBannerGems;

  @NonNull
  public final ImageView shopBannerGemsIv;

  @NonNull
  public final AppCompatTextView shopUnlimitedChat;

  @NonNull
  public final ImageView shopUnlimitedChatIv;

  @NonNull
  public final AppCompatTextView shopUnlockHot;

  @NonNull
  public final ImageView shopUnlockHotIv;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvGems;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvPremiumPercentShop;

  @NonNull
  public final AppCompatTextView tvSuperSale;

  @NonNull
  public final AppCompatTextView tvSuperSaleTime;

  @NonNull
  public final ViewPager2 vpSuperSale;

  /**
   * Only stores the references. bind, its sole caller, has already checked that every argument is
   * non-null.
   */
  private FragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShopGetPremium, @NonNull CoinsAdsShopLayoutBinding coinsAdsShop,
      @NonNull AppCompatImageView ivPremium, @NonNull LinearLayoutCompat layoutSuperSale,
      @NonNull LottieAnimationView pbShop, @NonNull ConstraintLayout premiumLayout,
      @NonNull RecyclerView rvGems, @NonNull RecyclerView rvPremium,
      @NonNull NestedScrollView scrollViewShop, @NonNull AppCompatTextView shopBannerGems,
      @NonNull ImageView shopBannerGemsIv, @NonNull AppCompatTextView shopUnlimitedChat,
      @NonNull ImageView shopUnlimitedChatIv, @NonNull AppCompatTextView shopUnlockHot,
      @NonNull ImageView shopUnlockHotIv, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvGems, @NonNull AppCompatTextView tvPremium,
      @NonNull AppCompatTextView tvPremiumPercentShop, @NonNull AppCompatTextView tvSuperSale,
      @NonNull AppCompatTextView tvSuperSaleTime, @NonNull ViewPager2 vpSuperSale) {
    this.rootView = rootView;
    this.btnShopGetPremium = btnShopGetPremium;
    this.coinsAdsShop = coinsAdsShop;
    this.ivPremium = ivPremium;
    this.layoutSuperSale = layoutSuperSale;
    this.pbShop = pbShop;
    this.premiumLayout = premiumLayout;
    this.rvGems = rvGems;
    this.rvPremium = rvPremium;
    this.scrollViewShop = scrollViewShop;
    this.shopBannerGems = shopBannerGems;
    this.shopBannerGemsIv = shopBannerGemsIv;
    this.shopUnlimitedChat = shopUnlimitedChat;
    this.shopUnlimitedChatIv = shopUnlimitedChatIv;
    this.shopUnlockHot = shopUnlockHot;
    this.shopUnlockHotIv = shopUnlockHotIv;
    this.tvAppName = tvAppName;
    this.tvGems = tvGems;
    this.tvPremium = tvPremium;
    this.tvPremiumPercentShop = tvPremiumPercentShop;
    this.tvSuperSale = tvSuperSale;
    this.tvSuperSaleTime = tvSuperSaleTime;
    this.vpSuperSale = vpSuperSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The returned root is
   * detached, so the caller decides where it goes.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching would make LayoutInflater.inflate
   * return the parent instead of the layout root, and bind needs the root. parent is still passed
   * so the root gets layout params suited to it. When attachToParent is true, the root is added to
   * parent afterwards.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed order and builds the binding. If a child
   * is absent, it throws NullPointerException naming the first missing id. rootView must be a
   * ConstraintLayout, or the cast in the final step throws ClassCastException after all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared id variable before the lookup, so breaking out of this
    // block leaves id holding the view that was not found. For example, if rv_gems is missing, the
    // six lookups before it succeeded, the break happens there, and the message names rv_gems
    // rather than any later id.
    missingId: {
      id = R.id.btnShopGetPremium;
      AppCompatButton btnShopGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnShopGetPremium == null) {
        break missingId;
      }

      // Looked up as a plain View and then handed to CoinsAdsShopLayoutBinding.bind. That call
      // yields the nested binding stored in coinsAdsShop.
      id = R.id.coins_ads_shop;
      View coinsAdsShop = ViewBindings.findChildViewById(rootView, id);
      if (coinsAdsShop == null) {
        break missingId;
      }
      CoinsAdsShopLayoutBinding binding_coinsAdsShop = CoinsAdsShopLayoutBinding.bind(coinsAdsShop);

      id = R.id.iv_premium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.layout_super_sale;
      LinearLayoutCompat layoutSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperSale == null) {
        break missingId;
      }

      id = R.id.pbShop;
      LottieAnimationView pbShop = ViewBindings.findChildViewById(rootView, id);
      if (pbShop == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.rv_gems;
      RecyclerView rvGems = ViewBindings.findChildViewById(rootView, id);
      if (rvGems == null) {
        break missingId;
      }

      id = R.id.rv_premium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.scrollViewShop;
      NestedScrollView scrollViewShop = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewShop == null) {
        break missingId;
      }

      id = R.id.shopBannerGems;
      AppCompatTextView shopBannerGems = ViewBindings.findChildViewById(rootView, id);
      if (shopBannerGems == null) {
        break missingId;
      }

      id = R.id.shopBannerGemsIv;
      ImageView shopBannerGemsIv = ViewBindings.findChildViewById(rootView, id);
      if (shopBannerGemsIv == null) {
        break missingId;
      }

      id = R.id.shopUnlimitedChat;
      AppCompatTextView shopUnlimitedChat = ViewBindings.findChildViewById(rootView, id);
      if (shopUnlimitedChat == null) {
        break missingId;
      }

      id = R.id.shopUnlimitedChatIv;
      ImageView shopUnlimitedChatIv = ViewBindings.findChildViewById(rootView, id);
      if (shopUnlimitedChatIv == null) {
        break missingId;
      }

      id = R.id.shopUnlockHot;
      AppCompatTextView shopUnlockHot = ViewBindings.findChildViewById(rootView, id);
      if (shopUnlockHot == null) {
        break missingId;
      }

      id = R.id.shopUnlockHotIv;
      ImageView shopUnlockHotIv = ViewBindings.findChildViewById(rootView, id);
      if (shopUnlockHotIv == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_gems;
      AppCompatTextView tvGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGems == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      AppCompatTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvPremiumPercentShop;
      AppCompatTextView tvPremiumPercentShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPercentShop == null) {
        break missingId;
      }

      id = R.id.tv_super_sale;
      AppCompatTextView tvSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperSale == null) {
        break missingId;
      }

      id = R.id.tvSuperSaleTime;
      AppCompatTextView tvSuperSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperSaleTime == null) {
        break missingId;
      }

      id = R.id.vp_super_sale;
      ViewPager2 vpSuperSale = ViewBindings.findChildViewById(rootView, id);
      if (vpSuperSale == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The argument order must match
      // the constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new FragmentShopBinding((ConstraintLayout) rootView, btnShopGetPremium,
          binding_coinsAdsShop, ivPremium, layoutSuperSale, pbShop, premiumLayout, rvGems,
          rvPremium, scrollViewShop, shopBannerGems, shopBannerGemsIv, shopUnlimitedChat,
          shopUnlimitedChatIv, shopUnlockHot, shopUnlockHotIv, tvAppName, tvGems, tvPremium,
          tvPremiumPercentShop, tvSuperSale, tvSuperSaleTime, vpSuperSale);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
