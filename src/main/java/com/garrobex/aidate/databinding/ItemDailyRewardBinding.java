/*
 * Holds typed references to the views of the daily reward item layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated view straight to bind. bind resolves
 * each required child by id in a fixed order and builds the instance only once every lookup has
 * succeeded. Otherwise it throws, naming the first id it could not find. The root LinearLayout is
 * stored twice, as the private root and as coinLayout, so both fields refer to the same view
 * object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemDailyRewardBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it receives to LinearLayout, so a root of
   * any other type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton claimBtn;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final AppCompatImageView coinImageDisable;

  /**
   * Refers to the same LinearLayout as the root, not to a child. bind assigns it from the root
   * itself rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final AppCompatTextView coinText;

  @NonNull
  public final AppCompatTextView coinTextDisable;

  @NonNull
  public final AppCompatTextView coinTextPlus;

  @NonNull
  public final AppCompatTextView coinTextPlusDisable;

  @NonNull
  public final LinearLayout countCoinLayout;

  @NonNull
  public final LinearLayout countCoinLayoutDisable;

  @NonNull
  public final ImageView dailyRewardBackground;

  @NonNull
  public final TextView dayCountDailyReward;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * non-null view. Each public field therefore holds a real view for the life of the object.
   */
  private ItemDailyRewardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton claimBtn,
      @NonNull AppCompatImageView coinImage, @NonNull AppCompatImageView coinImageDisable,
      @NonNull LinearLayout coinLayout, @NonNull AppCompatTextView coinText,
      @NonNull AppCompatTextView coinTextDisable, @NonNull AppCompatTextView coinTextPlus,
      @NonNull AppCompatTextView coinTextPlusDisable, @NonNull LinearLayout countCoinLayout,
      @NonNull LinearLayout countCoinLayoutDisable, @NonNull ImageView dailyRewardBackground,
      @NonNull TextView dayCountDailyReward) {
    this.rootView = rootView;
    this.claimBtn = claimBtn;
    this.coinImage = coinImage;
    this.coinImageDisable = coinImageDisable;
    this.coinLayout = coinLayout;
    this.coinText = coinText;
    this.coinTextDisable = coinTextDisable;
    this.coinTextPlus = coinTextPlus;
    this.coinTextPlusDisable = coinTextPlusDisable;
    this.countCoinLayout = countCoinLayout;
    this.countCoinLayoutDisable = countCoinLayoutDisable;
    this.dailyRewardBackground = dailyRewardBackground;
    this.dayCountDailyReward = dayCountDailyReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the root are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. parent is used only to build layout
    // parameters, and the call returns the layout's own root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.item_daily_reward, parent, false);
    if (attachToParent) {
      // Appends the inflated root as the last child of parent once inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id before searching. When a break leaves this block, id therefore
    // holds the id that was not found. The block ends in a return, so the code after it runs only
    // through a break.
    missingId: {
      id = R.id.claim_btn;
      AppCompatButton claimBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimBtn == null) {
        break missingId;
      }

      id = R.id.coin_image;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coin_image_disable;
      AppCompatImageView coinImageDisable = ViewBindings.findChildViewById(rootView, id);
      if (coinImageDisable == null) {
        break missingId;
      }

      // The cast on the root stands in for a lookup and has no id check. It cannot trigger the
      // missing-view error, only a ClassCastException.
      LinearLayout coinLayout = (LinearLayout) rootView;

      id = R.id.coin_text;
      AppCompatTextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.coin_text_disable;
      AppCompatTextView coinTextDisable = ViewBindings.findChildViewById(rootView, id);
      if (coinTextDisable == null) {
        break missingId;
      }

      id = R.id.coin_text_plus;
      AppCompatTextView coinTextPlus = ViewBindings.findChildViewById(rootView, id);
      if (coinTextPlus == null) {
        break missingId;
      }

      id = R.id.coin_text_plus_disable;
      AppCompatTextView coinTextPlusDisable = ViewBindings.findChildViewById(rootView, id);
      if (coinTextPlusDisable == null) {
        break missingId;
      }

      id = R.id.count_coin_layout;
      LinearLayout countCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (countCoinLayout == null) {
        break missingId;
      }

      id = R.id.count_coin_layout_disable;
      LinearLayout countCoinLayoutDisable = ViewBindings.findChildViewById(rootView, id);
      if (countCoinLayoutDisable == null) {
        break missingId;
      }

      id = R.id.daily_reward_background;
      ImageView dailyRewardBackground = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardBackground == null) {
        break missingId;
      }

      id = R.id.day_count_daily_reward;
      TextView dayCountDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (dayCountDailyReward == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found their views.
      return new ItemDailyRewardBinding((LinearLayout) rootView, claimBtn, coinImage,
          coinImageDisable, coinLayout, coinText, coinTextDisable, coinTextPlus,
          coinTextPlusDisable, countCoinLayout, countCoinLayoutDisable, dailyRewardBackground,
          dayCountDailyReward);
    }
    // Turns the numeric id into its resource name for the message. For example, if both coin_text
    // and day_count_daily_reward were absent, only coin_text is reported, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
