/*
 * Exposes the premium daily reward row's claim button, coin image and text, coin count container,
 * background and day counter as non-null fields rooted in a FrameLayout. The only inflate overload
 * takes a parent and an attach flag and hands the root to bind. bind resolves the six ids in order
 * and throws on the first one absent, so a built instance always has every view.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/** Views of R.layout.item_daily_reward_premium (DailyRewardPremiumAdapter), in the style of ItemDailyRewardBinding. */
public final class ItemDailyRewardPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton claimBtnPremium;

  @NonNull
  public final AppCompatImageView coinImagePremium;

  @NonNull
  public final AppCompatTextView coinTextPremium;

  @NonNull
  public final LinearLayout countCoinLayoutPremium;

  @NonNull
  public final ImageView dailyRewardPremiumBackground;

  @NonNull
  public final TextView dayCountDailyRewardPremium;

  private ItemDailyRewardPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton claimBtnPremium, @NonNull AppCompatImageView coinImagePremium,
      @NonNull AppCompatTextView coinTextPremium, @NonNull LinearLayout countCoinLayoutPremium,
      @NonNull ImageView dailyRewardPremiumBackground, @NonNull TextView dayCountDailyRewardPremium) {
    this.rootView = rootView;
    this.claimBtnPremium = claimBtnPremium;
    this.coinImagePremium = coinImagePremium;
    this.coinTextPremium = coinTextPremium;
    this.countCoinLayoutPremium = countCoinLayoutPremium;
    this.dailyRewardPremiumBackground = dailyRewardPremiumBackground;
    this.dayCountDailyRewardPremium = dayCountDailyRewardPremium;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists, so every caller states the parent and whether to attach.
   */
  @NonNull
  public static ItemDailyRewardPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, which then only supplies layout params;
    // attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_reward_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRewardPremiumBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can report which view was missing.
    int id;
    // A null from any of the six lookups breaks here, skipping the constructor call and landing on
    // the exception.
    missingId: {
      id = R.id.claim_btn_premium;
      // findChildViewById looks only beneath rootView and returns null when no descendant has the
      // id.
      AppCompatButton claimBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (claimBtnPremium == null) {
        break missingId;
      }

      id = R.id.coin_image_premium;
      AppCompatImageView coinImagePremium = ViewBindings.findChildViewById(rootView, id);
      if (coinImagePremium == null) {
        break missingId;
      }

      id = R.id.coin_text_premium;
      AppCompatTextView coinTextPremium = ViewBindings.findChildViewById(rootView, id);
      if (coinTextPremium == null) {
        break missingId;
      }

      id = R.id.count_coin_layout_premium;
      LinearLayout countCoinLayoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (countCoinLayoutPremium == null) {
        break missingId;
      }

      id = R.id.daily_reward_premium_background;
      ImageView dailyRewardPremiumBackground = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardPremiumBackground == null) {
        break missingId;
      }

      id = R.id.day_count_daily_reward_premium;
      TextView dayCountDailyRewardPremium = ViewBindings.findChildViewById(rootView, id);
      if (dayCountDailyRewardPremium == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemDailyRewardPremiumBinding((FrameLayout) rootView, claimBtnPremium,
          coinImagePremium, coinTextPremium, countCoinLayoutPremium, dailyRewardPremiumBackground,
          dayCountDailyRewardPremium);
    }
    // For example, a missing claim_btn_premium yields a message ending in :id/claim_btn_premium,
    // taken from the package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
