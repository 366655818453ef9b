/*
 * Binds the dialog_daily_reward layout to typed fields so callers reach its seventeen child views
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which finds every
 * required child by id and only then calls the private constructor. If any child is absent, bind
 * stops at the first one in lookup order and throws a NullPointerException naming its resource id,
 * so a binding that bind returns has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class DialogDailyRewardBinding implements ViewBinding {
  /**
   * Layout root, kept private and handed out only through getRoot; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPremiumReward;

  @NonNull
  public final AppCompatButton claimBtnLast;

  @NonNull
  public final ImageView closeDailyRewards;

  @NonNull
  public final AppCompatImageView coinImageLast;

  @NonNull
  public final AppCompatTextView coinTextLast;

  @NonNull
  public final AppCompatTextView coinTextPlusLast;

  @NonNull
  public final LinearLayout countCoinLayoutLast;

  @NonNull
  public final ImageView dailyRewardBackgroundLast;

  @NonNull
  public final TextView dayCountDailyRewardLast;

  @NonNull
  public final AppCompatTextView hintDailyReward;

  @NonNull
  public final ConstraintLayout lastDailyReward;

  @NonNull
  public final ConstraintLayout premiumLayoutDailyReward;

  /**
   * bind only locates this RecyclerView and sets no adapter on it; any adapter has to be attached
   * by the code holding the binding.
   */
  @NonNull
  public final RecyclerView rewardFreeRv;

  @NonNull
  public final View secretGiftLine;

  @NonNull
  public final TextView secretGiftTitle;

  @NonNull
  public final AppCompatTextView titleDailyReward;

  @NonNull
  public final ConstraintLayout titleDailyRewardLayout;

  /**
   * Only bind calls this private constructor, after each argument has passed its null check; the
   * arguments arrive in the order the fields are declared.
   */
  private DialogDailyRewardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPremiumReward, @NonNull AppCompatButton claimBtnLast,
      @NonNull ImageView closeDailyRewards, @NonNull AppCompatImageView coinImageLast,
      @NonNull AppCompatTextView coinTextLast, @NonNull AppCompatTextView coinTextPlusLast,
      @NonNull LinearLayout countCoinLayoutLast, @NonNull ImageView dailyRewardBackgroundLast,
      @NonNull TextView dayCountDailyRewardLast, @NonNull AppCompatTextView hintDailyReward,
      @NonNull ConstraintLayout lastDailyReward,
      @NonNull ConstraintLayout premiumLayoutDailyReward, @NonNull RecyclerView rewardFreeRv,
      @NonNull View secretGiftLine, @NonNull TextView secretGiftTitle,
      @NonNull AppCompatTextView titleDailyReward,
      @NonNull ConstraintLayout titleDailyRewardLayout) {
    this.rootView = rootView;
    this.btnPremiumReward = btnPremiumReward;
    this.claimBtnLast = claimBtnLast;
    this.closeDailyRewards = closeDailyRewards;
    this.coinImageLast = coinImageLast;
    this.coinTextLast = coinTextLast;
    this.coinTextPlusLast = coinTextPlusLast;
    this.countCoinLayoutLast = countCoinLayoutLast;
    this.dailyRewardBackgroundLast = dailyRewardBackgroundLast;
    this.dayCountDailyRewardLast = dayCountDailyRewardLast;
    this.hintDailyReward = hintDailyReward;
    this.lastDailyReward = lastDailyReward;
    this.premiumLayoutDailyReward = premiumLayoutDailyReward;
    this.rewardFreeRv = rewardFreeRv;
    this.secretGiftLine = secretGiftLine;
    this.secretGiftTitle = secretGiftTitle;
    this.titleDailyReward = titleDailyReward;
    this.titleDailyRewardLayout = titleDailyRewardLayout;
  }

  /**
   * Returns the LinearLayout given to bind; every child field refers to a view found under this
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout attributes of the root are not turned into layout
   * params until the view is placed somewhere.
   */
  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it;
   * attachment is done separately below, so the binding's root is the inflated layout itself
   * rather than the parent.
   */
  @NonNull
  public static DialogDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_reward, parent, false);
    // When attachToParent is true, parent must be non-null; the inflated root is appended after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so the child lookups see the same tree whether or not it was
    // added to parent.
    return bind(root);
  }

  /**
   * Fills the binding from a view inflated elsewhere; rootView must be a LinearLayout, or the cast
   * at construction throws ClassCastException, but only after all seventeen lookups have
   * succeeded.
   */
  @NonNull
  public static DialogDailyRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is left by break as soon as a lookup returns null; falling out of it is
    // the only way to reach the throw below, since a complete set returns from inside.
    missingId: {
      id = R.id.btnPremiumReward;
      AppCompatButton btnPremiumReward = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumReward == null) {
        break missingId;
      }

      // Lookups run in field order, so if both claim_btn_last and hint_daily_reward were absent,
      // the break here leaves id at R.id.claim_btn_last and only that name appears in the message.
      id = R.id.claim_btn_last;
      AppCompatButton claimBtnLast = ViewBindings.findChildViewById(rootView, id);
      if (claimBtnLast == null) {
        break missingId;
      }

      id = R.id.close_daily_rewards;
      ImageView closeDailyRewards = ViewBindings.findChildViewById(rootView, id);
      if (closeDailyRewards == null) {
        break missingId;
      }

      id = R.id.coin_image_last;
      AppCompatImageView coinImageLast = ViewBindings.findChildViewById(rootView, id);
      if (coinImageLast == null) {
        break missingId;
      }

      id = R.id.coin_text_last;
      AppCompatTextView coinTextLast = ViewBindings.findChildViewById(rootView, id);
      if (coinTextLast == null) {
        break missingId;
      }

      id = R.id.coin_text_plus_last;
      AppCompatTextView coinTextPlusLast = ViewBindings.findChildViewById(rootView, id);
      if (coinTextPlusLast == null) {
        break missingId;
      }

      id = R.id.count_coin_layout_last;
      LinearLayout countCoinLayoutLast = ViewBindings.findChildViewById(rootView, id);
      if (countCoinLayoutLast == null) {
        break missingId;
      }

      id = R.id.daily_reward_background_last;
      ImageView dailyRewardBackgroundLast = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardBackgroundLast == null) {
        break missingId;
      }

      id = R.id.day_count_daily_reward_last;
      TextView dayCountDailyRewardLast = ViewBindings.findChildViewById(rootView, id);
      if (dayCountDailyRewardLast == null) {
        break missingId;
      }

      id = R.id.hint_daily_reward;
      AppCompatTextView hintDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (hintDailyReward == null) {
        break missingId;
      }

      id = R.id.last_daily_reward;
      ConstraintLayout lastDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (lastDailyReward == null) {
        break missingId;
      }

      id = R.id.premium_layout_daily_reward;
      ConstraintLayout premiumLayoutDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayoutDailyReward == null) {
        break missingId;
      }

      id = R.id.reward_free_rv;
      RecyclerView rewardFreeRv = ViewBindings.findChildViewById(rootView, id);
      if (rewardFreeRv == null) {
        break missingId;
      }

      // Typed as a plain View, so whatever widget class carries this id in the layout satisfies
      // the lookup.
      id = R.id.secret_gift_line;
      View secretGiftLine = ViewBindings.findChildViewById(rootView, id);
      if (secretGiftLine == null) {
        break missingId;
      }

      id = R.id.secret_gift_title;
      TextView secretGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (secretGiftTitle == null) {
        break missingId;
      }

      id = R.id.title_daily_reward;
      AppCompatTextView titleDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (titleDailyReward == null) {
        break missingId;
      }

      id = R.id.title_daily_reward_layout;
      ConstraintLayout titleDailyRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleDailyRewardLayout == null) {
        break missingId;
      }

      // Every argument is known to be non-null here, and the root cast is the last step that can
      // still fail.
      return new DialogDailyRewardBinding((LinearLayout) rootView, btnPremiumReward, claimBtnLast,
          closeDailyRewards, coinImageLast, coinTextLast, coinTextPlusLast, countCoinLayoutLast,
          dailyRewardBackgroundLast, dayCountDailyRewardLast, hintDailyReward, lastDailyReward,
          premiumLayoutDailyReward, rewardFreeRv, secretGiftLine, secretGiftTitle, titleDailyReward,
          titleDailyRewardLayout);
    }
    // Converts the int id left by the failed lookup into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this NullPointerException propagates out of bind and both inflate overloads
    // without being declared; a layout lacking any of these ids fails on every bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
