/*
 * Binds the achievements fragment layout, whose root is a LinearLayout, to fourteen required child
 * views. These include two RecyclerViews, two Lottie animation views, a nested scroll view, a
 * button, images and several text views. inflate turns fragment_achieve into a view tree and
 * delegates to bind, which looks up every id beneath the root in a fixed sequence. bind either
 * builds the instance or throws a NullPointerException naming the first absent view. Fields are
 * final and public, so code holding the binding sets adapters, listeners and animations directly
 * on them after a single bind.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

public final class FragmentAchieveBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; a layout with a different root
   * element fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout achieveLayoutView;

  @NonNull
  public final NestedScrollView achieveScrollView;

  @NonNull
  public final AppCompatTextView achieveX2Gems;

  @NonNull
  public final AppCompatButton btnAchieveGetPremium;

  @NonNull
  public final AppCompatImageView ivPremiumAchieve;

  @NonNull
  public final LottieAnimationView lottieFireworksAchieve;

  /**
   * Like lottieFireworksAchieve, this is a LottieAnimationView and is driven through Lottie's
   * animation methods.
   */
  @NonNull
  public final LottieAnimationView pbAchieve;

  @NonNull
  public final ConstraintLayout premiumLayoutAchieve;

  /**
   * bind only locates the list; it shows no items until a layout manager and adapter are set on
   * it, and the same holds for rvDailyTasks.
   */
  @NonNull
  public final RecyclerView rvAchievements;

  @NonNull
  public final RecyclerView rvDailyTasks;

  @NonNull
  public final AppCompatTextView tvAchievements;

  @NonNull
  public final AppCompatTextView tvAppNameAchieve;

  @NonNull
  public final AppCompatTextView tvDailyTasks;

  @NonNull
  public final ImageView viewAchievePremium;

  private FragmentAchieveBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout achieveLayoutView, @NonNull NestedScrollView achieveScrollView,
      @NonNull AppCompatTextView achieveX2Gems, @NonNull AppCompatButton btnAchieveGetPremium,
      @NonNull AppCompatImageView ivPremiumAchieve,
      @NonNull LottieAnimationView lottieFireworksAchieve, @NonNull LottieAnimationView pbAchieve,
      @NonNull ConstraintLayout premiumLayoutAchieve, @NonNull RecyclerView rvAchievements,
      @NonNull RecyclerView rvDailyTasks, @NonNull AppCompatTextView tvAchievements,
      @NonNull AppCompatTextView tvAppNameAchieve, @NonNull AppCompatTextView tvDailyTasks,
      @NonNull ImageView viewAchievePremium) {
    this.rootView = rootView;
    this.achieveLayoutView = achieveLayoutView;
    this.achieveScrollView = achieveScrollView;
    this.achieveX2Gems = achieveX2Gems;
    this.btnAchieveGetPremium = btnAchieveGetPremium;
    this.ivPremiumAchieve = ivPremiumAchieve;
    this.lottieFireworksAchieve = lottieFireworksAchieve;
    this.pbAchieve = pbAchieve;
    this.premiumLayoutAchieve = premiumLayoutAchieve;
    this.rvAchievements = rvAchievements;
    this.rvDailyTasks = rvDailyTasks;
    this.tvAchievements = tvAchievements;
    this.tvAppNameAchieve = tvAppNameAchieve;
    this.tvDailyTasks = tvDailyTasks;
    this.viewAchievePremium = viewAchievePremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root for bind; the parent, when given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_achieve, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchieveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // achieve_layout_view is tried first and view_achieve_premium last, so a layout missing
        // both reports achieve_layout_view.
        missingId: {
      id = R.id.achieve_layout_view;
      ConstraintLayout achieveLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (achieveLayoutView == null) {
        break missingId;
      }

      id = R.id.achieve_scroll_view;
      NestedScrollView achieveScrollView = ViewBindings.findChildViewById(rootView, id);
      if (achieveScrollView == null) {
        break missingId;
      }

      id = R.id.achieveX2Gems;
      AppCompatTextView achieveX2Gems = ViewBindings.findChildViewById(rootView, id);
      if (achieveX2Gems == null) {
        break missingId;
      }

      id = R.id.btnAchieveGetPremium;
      AppCompatButton btnAchieveGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnAchieveGetPremium == null) {
        break missingId;
      }

      id = R.id.iv_premium_achieve;
      AppCompatImageView ivPremiumAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumAchieve == null) {
        break missingId;
      }

      id = R.id.lottie_fireworks_achieve;
      // findChildViewById returns a generic type assigned here without a check, so a view of
      // another class under this id throws ClassCastException at this line, not the missing-view
      // error.
      LottieAnimationView lottieFireworksAchieve = ViewBindings.findChildViewById(rootView, id);
      if (lottieFireworksAchieve == null) {
        break missingId;
      }

      id = R.id.pbAchieve;
      LottieAnimationView pbAchieve = ViewBindings.findChildViewById(rootView, id);
      if (pbAchieve == null) {
        break missingId;
      }

      id = R.id.premium_layout_achieve;
      ConstraintLayout premiumLayoutAchieve = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayoutAchieve == null) {
        break missingId;
      }

      id = R.id.rv_achievements;
      RecyclerView rvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievements == null) {
        break missingId;
      }

      id = R.id.rv_daily_tasks;
      RecyclerView rvDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyTasks == null) {
        break missingId;
      }

      id = R.id.tv_achievements;
      AppCompatTextView tvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievements == null) {
        break missingId;
      }

      id = R.id.tv_app_name_achieve;
      AppCompatTextView tvAppNameAchieve = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameAchieve == null) {
        break missingId;
      }

      id = R.id.tv_daily_tasks;
      AppCompatTextView tvDailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTasks == null) {
        break missingId;
      }

      id = R.id.view_achieve_premium;
      ImageView viewAchievePremium = ViewBindings.findChildViewById(rootView, id);
      if (viewAchievePremium == null) {
        break missingId;
      }

      // Runs only when all fourteen views were found; the LinearLayout cast must match the
      // layout's root element.
      return new FragmentAchieveBinding((LinearLayout) rootView, achieveLayoutView,
          achieveScrollView, achieveX2Gems, btnAchieveGetPremium, ivPremiumAchieve,
          lottieFireworksAchieve, pbAchieve, premiumLayoutAchieve, rvAchievements, rvDailyTasks,
          tvAchievements, tvAppNameAchieve, tvDailyTasks, viewAchievePremium);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
