/*
 * Binds the dialog_lvl_up layout, whose root is a CardView, to twenty-one public fields. Twenty of
 * these are child views found by id, and one is the root again under the name rootLoading. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves the children in field
 * order and either passes them all to the private constructor or throws with the first id it could
 * not find. Once built, the binding holds fixed references and has no other state.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

/**
 * Because the constructor is private, bind is the only way to create an instance, and it supplies
 * a non-null value for every field.
 */
public final class DialogLvlUpBinding implements ViewBinding {
  /**
   * This is the object returned by getRoot. It is the same CardView that rootLoading holds.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnGetCoinsLvlUp;

  @NonNull
  public final ConstraintLayout btnGetCoinsPremiumLvlUp;

  @NonNull
  public final ConstraintLayout btnGetCoinsRewardLvlUp;

  @NonNull
  public final AppCompatTextView descLevelUp;

  @NonNull
  public final AppCompatTextView diamondCountLvlUp;

  @NonNull
  public final AppCompatTextView diamondCountPremiumLvlUp;

  @NonNull
  public final AppCompatTextView diamondCountRewardLvlUp;

  @NonNull
  public final LinearLayoutCompat diamondLayoutLvlUp;

  @NonNull
  public final LinearLayoutCompat diamondLayoutPremiumLvlUp;

  @NonNull
  public final LinearLayoutCompat diamondLayoutRewardLvlUp;

  @NonNull
  public final ImageView imageBgLvlUp;

  @NonNull
  public final AppCompatImageView imageLevelUp;

  /**
   * The lookup for this field uses the id lottie_fireworks_LvlUp. Renaming that id in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final LottieAnimationView lottieFireworksLvlUp;

  @NonNull
  public final LinearLayout orangeButtonsLayout;

  /**
   * This is not a child view. bind assigns the root itself here, so rootLoading and getRoot()
   * return the same object.
   */
  @NonNull
  public final CardView rootLoading;

  @NonNull
  public final AppCompatTextView titleLevelUp;

  @NonNull
  public final AppCompatTextView tvGetCoinsLvlUp;

  @NonNull
  public final AppCompatTextView tvGetCoinsPremiumLvlUp;

  @NonNull
  public final AppCompatTextView tvGetCoinsRewardLvlUp;

  @NonNull
  public final AppCompatTextView tvLevelUp;

  @NonNull
  public final AppCompatTextView tvWatchRewardAd;

  /**
   * bind passes one CardView as both rootView and rootLoading. The parameter order must match the
   * argument order in bind, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private DialogLvlUpBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnGetCoinsLvlUp,
      @NonNull ConstraintLayout btnGetCoinsPremiumLvlUp,
      @NonNull ConstraintLayout btnGetCoinsRewardLvlUp, @NonNull AppCompatTextView descLevelUp,
      @NonNull AppCompatTextView diamondCountLvlUp,
      @NonNull AppCompatTextView diamondCountPremiumLvlUp,
      @NonNull AppCompatTextView diamondCountRewardLvlUp,
      @NonNull LinearLayoutCompat diamondLayoutLvlUp,
      @NonNull LinearLayoutCompat diamondLayoutPremiumLvlUp,
      @NonNull LinearLayoutCompat diamondLayoutRewardLvlUp, @NonNull ImageView imageBgLvlUp,
      @NonNull AppCompatImageView imageLevelUp,
      @NonNull LottieAnimationView lottieFireworksLvlUp, @NonNull LinearLayout orangeButtonsLayout,
      @NonNull CardView rootLoading, @NonNull AppCompatTextView titleLevelUp,
      @NonNull AppCompatTextView tvGetCoinsLvlUp, @NonNull AppCompatTextView tvGetCoinsPremiumLvlUp,
      @NonNull AppCompatTextView tvGetCoinsRewardLvlUp, @NonNull AppCompatTextView tvLevelUp,
      @NonNull AppCompatTextView tvWatchRewardAd) {
    this.rootView = rootView;
    this.btnGetCoinsLvlUp = btnGetCoinsLvlUp;
    this.btnGetCoinsPremiumLvlUp = btnGetCoinsPremiumLvlUp;
    this.btnGetCoinsRewardLvlUp = btnGetCoinsRewardLvlUp;
    this.descLevelUp = descLevelUp;
    this.diamondCountLvlUp = diamondCountLvlUp;
    this.diamondCountPremiumLvlUp = diamondCountPremiumLvlUp;
    this.diamondCountRewardLvlUp = diamondCountRewardLvlUp;
    this.diamondLayoutLvlUp = diamondLayoutLvlUp;
    this.diamondLayoutPremiumLvlUp = diamondLayoutPremiumLvlUp;
    this.diamondLayoutRewardLvlUp = diamondLayoutRewardLvlUp;
    this.imageBgLvlUp = imageBgLvlUp;
    this.imageLevelUp = imageLevelUp;
    this.lottieFireworksLvlUp = lottieFireworksLvlUp;
    this.orangeButtonsLayout = orangeButtonsLayout;
    this.rootLoading = rootLoading;
    this.titleLevelUp = titleLevelUp;
    this.tvGetCoinsLvlUp = tvGetCoinsLvlUp;
    this.tvGetCoinsPremiumLvlUp = tvGetCoinsPremiumLvlUp;
    this.tvGetCoinsRewardLvlUp = tvGetCoinsRewardLvlUp;
    this.tvLevelUp = tvLevelUp;
    this.tvWatchRewardAd = tvWatchRewardAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvlUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvlUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately, so the returned view is the CardView root that
    // bind needs to cast. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lvl_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvlUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below sets id first and then breaks out on null. The code after the block
    // therefore knows which view was missing, and no binding is ever built with some fields unset.
    missingId: {
      // Lookups run in the same order as the fields. If several views are missing, only the first
      // one in that order is reported.
      id = R.id.btnGetCoinsLvlUp;
      // The generic lookup casts to the declared type, so an id that exists on a view of another
      // class throws a ClassCastException here instead of reaching the error path.
      ConstraintLayout btnGetCoinsLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoinsLvlUp == null) {
        break missingId;
      }

      id = R.id.btnGetCoinsPremiumLvlUp;
      ConstraintLayout btnGetCoinsPremiumLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoinsPremiumLvlUp == null) {
        break missingId;
      }

      id = R.id.btnGetCoinsRewardLvlUp;
      ConstraintLayout btnGetCoinsRewardLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoinsRewardLvlUp == null) {
        break missingId;
      }

      id = R.id.descLevelUp;
      AppCompatTextView descLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (descLevelUp == null) {
        break missingId;
      }

      id = R.id.diamondCountLvlUp;
      AppCompatTextView diamondCountLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (diamondCountLvlUp == null) {
        break missingId;
      }

      id = R.id.diamondCountPremiumLvlUp;
      AppCompatTextView diamondCountPremiumLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (diamondCountPremiumLvlUp == null) {
        break missingId;
      }

      id = R.id.diamondCountRewardLvlUp;
      AppCompatTextView diamondCountRewardLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (diamondCountRewardLvlUp == null) {
        break missingId;
      }

      id = R.id.diamondLayoutLvlUp;
      LinearLayoutCompat diamondLayoutLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayoutLvlUp == null) {
        break missingId;
      }

      id = R.id.diamondLayoutPremiumLvlUp;
      LinearLayoutCompat diamondLayoutPremiumLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayoutPremiumLvlUp == null) {
        break missingId;
      }

      id = R.id.diamondLayoutRewardLvlUp;
      LinearLayoutCompat diamondLayoutRewardLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayoutRewardLvlUp == null) {
        break missingId;
      }

      id = R.id.imageBgLvlUp;
      ImageView imageBgLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (imageBgLvlUp == null) {
        break missingId;
      }

      id = R.id.imageLevelUp;
      AppCompatImageView imageLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (imageLevelUp == null) {
        break missingId;
      }

      // This id differs in spelling from the field it fills, so it has to be kept in step with the
      // layout by hand.
      id = R.id.lottie_fireworks_LvlUp;
      // The view must be a LottieAnimationView from the Lottie library; the declared type causes a
      // cast to it.
      LottieAnimationView lottieFireworksLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (lottieFireworksLvlUp == null) {
        break missingId;
      }

      id = R.id.orangeButtonsLayout;
      LinearLayout orangeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orangeButtonsLayout == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so a failure in a later lookup still
      // reports that lookup's own id. The cast repeats the one made for rootView and fails the
      // same way if the root is not a CardView.
      CardView rootLoading = (CardView) rootView;

      id = R.id.titleLevelUp;
      AppCompatTextView titleLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (titleLevelUp == null) {
        break missingId;
      }

      id = R.id.tvGetCoinsLvlUp;
      AppCompatTextView tvGetCoinsLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinsLvlUp == null) {
        break missingId;
      }

      id = R.id.tvGetCoinsPremiumLvlUp;
      AppCompatTextView tvGetCoinsPremiumLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinsPremiumLvlUp == null) {
        break missingId;
      }

      id = R.id.tvGetCoinsRewardLvlUp;
      AppCompatTextView tvGetCoinsRewardLvlUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinsRewardLvlUp == null) {
        break missingId;
      }

      id = R.id.tvLevelUp;
      AppCompatTextView tvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUp == null) {
        break missingId;
      }

      id = R.id.tvWatchRewardAd;
      AppCompatTextView tvWatchRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRewardAd == null) {
        break missingId;
      }

      // This line is reached only after all twenty lookups succeed. rootView and rootLoading both
      // receive the same root object.
      return new DialogLvlUpBinding((CardView) rootView, btnGetCoinsLvlUp, btnGetCoinsPremiumLvlUp,
          btnGetCoinsRewardLvlUp, descLevelUp, diamondCountLvlUp, diamondCountPremiumLvlUp,
          diamondCountRewardLvlUp, diamondLayoutLvlUp, diamondLayoutPremiumLvlUp,
          diamondLayoutRewardLvlUp, imageBgLvlUp, imageLevelUp, lottieFireworksLvlUp,
          orangeButtonsLayout, rootLoading, titleLevelUp, tvGetCoinsLvlUp,
          tvGetCoinsPremiumLvlUp, tvGetCoinsRewardLvlUp, tvLevelUp, tvWatchRewardAd);
    }
    // The failing id is turned into its package:type/entry name for the exception text. A
    // NullPointerException is thrown because a required non-null view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
