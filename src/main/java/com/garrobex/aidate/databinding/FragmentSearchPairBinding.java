/*
 * Holds typed references to the views of the fragment_search_pair layout, so callers can reach
 * every view without doing their own id lookups. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up 34 child views by id in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names that id. bind calls the private
 * constructor only after every lookup succeeds, so any instance has all of its fields set. getRoot
 * returns the top ConstraintLayout of that same tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentSearchPairBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds one child view, typed the way bind looks it up. The lookup
   * result is assigned to a variable of this type, so a layout element of a different class fails
   * with a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout animLayout;

  @NonNull
  public final ConstraintLayout btnGetMoreProfiles;

  @NonNull
  public final ConstraintLayout btnOpenAllProfilesByPremium;

  @NonNull
  public final ConstraintLayout btnOpenProfiles;

  @NonNull
  public final ConstraintLayout btnOpenProfilesByReward;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final AppCompatButton buttonRetry;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final LinearLayout descOne;

  @NonNull
  public final LinearLayout descThree;

  @NonNull
  public final LinearLayout descTwo;

  @NonNull
  public final AppCompatTextView diamondCount;

  @NonNull
  public final LinearLayoutCompat diamondLayout;

  @NonNull
  public final ConstraintLayout errorScreen;

  @NonNull
  public final TextView errorText;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but bind still requires it like any
   * other view: if its id is absent, bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageClock;

  @NonNull
  public final AppCompatImageView imageDiamond;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutLimitReached;

  /**
   * Typed as LottieAnimationView rather than a platform progress bar, so code that drives it must
   * use the Lottie view's API.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final AppCompatTextView searchPairItemPremiumTv;

  @NonNull
  public final LottieAnimationView swipeLeft;

  @NonNull
  public final LottieAnimationView swipeRight;

  @NonNull
  public final TextView textEmptyTitle;

  @NonNull
  public final TextView textGetFastAccess;

  @NonNull
  public final TextView textOutOfDating;

  @NonNull
  public final TextView textTimeLeft;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvGetMoreProfiles;

  @NonNull
  public final AppCompatTextView tvOpenProfiles;

  @NonNull
  public final AppCompatTextView tvProfilesAd;

  @NonNull
  public final AppCompatTextView tvWatchAd;

  private FragmentSearchPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout animLayout, @NonNull ConstraintLayout btnGetMoreProfiles,
      @NonNull ConstraintLayout btnOpenAllProfilesByPremium,
      @NonNull ConstraintLayout btnOpenProfiles,
      @NonNull ConstraintLayout btnOpenProfilesByReward, @NonNull AppCompatButton btnPremium,
      @NonNull AppCompatButton buttonRetry, @NonNull CardStackView cardStackView,
      @NonNull LinearLayout descOne, @NonNull LinearLayout descThree,
      @NonNull LinearLayout descTwo, @NonNull AppCompatTextView diamondCount,
      @NonNull LinearLayoutCompat diamondLayout, @NonNull ConstraintLayout errorScreen,
      @NonNull TextView errorText, @NonNull Guideline guideline, @NonNull ImageView imageClock,
      @NonNull AppCompatImageView imageDiamond, @NonNull LinearLayout layoutAd,
      @NonNull ConstraintLayout layoutEmpty, @NonNull ConstraintLayout layoutLimitReached,
      @NonNull LottieAnimationView progressBar,
      @NonNull AppCompatTextView searchPairItemPremiumTv, @NonNull LottieAnimationView swipeLeft,
      @NonNull LottieAnimationView swipeRight, @NonNull TextView textEmptyTitle,
      @NonNull TextView textGetFastAccess, @NonNull TextView textOutOfDating,
      @NonNull TextView textTimeLeft, @NonNull AppCompatTextView tvFree,
      @NonNull AppCompatTextView tvGetMoreProfiles, @NonNull AppCompatTextView tvOpenProfiles,
      @NonNull AppCompatTextView tvProfilesAd, @NonNull AppCompatTextView tvWatchAd) {
    // Assignments only, with no checks or copies. Every argument has already passed the null
    // checks in bind.
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.btnGetMoreProfiles = btnGetMoreProfiles;
    this.btnOpenAllProfilesByPremium = btnOpenAllProfilesByPremium;
    this.btnOpenProfiles = btnOpenProfiles;
    this.btnOpenProfilesByReward = btnOpenProfilesByReward;
    this.btnPremium = btnPremium;
    this.buttonRetry = buttonRetry;
    this.cardStackView = cardStackView;
    this.descOne = descOne;
    this.descThree = descThree;
    this.descTwo = descTwo;
    this.diamondCount = diamondCount;
    this.diamondLayout = diamondLayout;
    this.errorScreen = errorScreen;
    this.errorText = errorText;
    this.guideline = guideline;
    this.imageClock = imageClock;
    this.imageDiamond = imageDiamond;
    this.layoutAd = layoutAd;
    this.layoutEmpty = layoutEmpty;
    this.layoutLimitReached = layoutLimitReached;
    this.progressBar = progressBar;
    this.searchPairItemPremiumTv = searchPairItemPremiumTv;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
    this.textEmptyTitle = textEmptyTitle;
    this.textGetFastAccess = textGetFastAccess;
    this.textOutOfDating = textOutOfDating;
    this.textTimeLeft = textTimeLeft;
    this.tvFree = tvFree;
    this.tvGetMoreProfiles = tvGetMoreProfiles;
    this.tvOpenProfiles = tvOpenProfiles;
    this.tvProfilesAd = tvProfilesAd;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, not a fresh lookup, so repeated calls yield the same
    // ConstraintLayout instance.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent. The root therefore gets no parent-derived
   * layout params and is attached nowhere.
   */
  @NonNull
  public static FragmentSearchPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSearchPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // the inflater from attaching it. Attachment happens on the next step, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_search_pair, parent, false);
    // The view is added before bind runs, so a missing-view exception from bind leaves the
    // inflated root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all id checks on the freshly inflated tree, so a layout lacking any required id
    // fails here rather than later at first use.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every listed id below it. Otherwise this
   * method throws a NullPointerException for a missing id, or a ClassCastException for a wrong
   * type.
   */
  @NonNull
  public static FragmentSearchPairBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception.
    int id;
    // Labeled block: any break jumps straight past the return, to the code that reports the
    // current id.
    missingId: {
      // id is updated before each lookup, so when a break happens it always holds the id that just
      // failed.
      id = R.id.animLayout;
      // findChildViewById searches the subtrees of rootView's children and returns null when
      // nothing matches. An id set on rootView itself is therefore never found.
      LinearLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the search. For example, if animLayout exists but
      // btn_get_more_profiles does not, only btn_get_more_profiles is reported, even if later ids
      // are missing too.
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_more_profiles;
      ConstraintLayout btnGetMoreProfiles = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMoreProfiles == null) {
        break missingId;
      }

      id = R.id.btnOpenAllProfilesByPremium;
      ConstraintLayout btnOpenAllProfilesByPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAllProfilesByPremium == null) {
        break missingId;
      }

      id = R.id.btn_open_profiles;
      ConstraintLayout btnOpenProfiles = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenProfiles == null) {
        break missingId;
      }

      id = R.id.btnOpenProfilesByReward;
      ConstraintLayout btnOpenProfilesByReward = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenProfilesByReward == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.button_retry;
      AppCompatButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.descOne;
      LinearLayout descOne = ViewBindings.findChildViewById(rootView, id);
      if (descOne == null) {
        break missingId;
      }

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

      id = R.id.diamondCount;
      AppCompatTextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.diamondLayout;
      LinearLayoutCompat diamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.error_screen;
      ConstraintLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_clock;
      ImageView imageClock = ViewBindings.findChildViewById(rootView, id);
      if (imageClock == null) {
        break missingId;
      }

      id = R.id.imageDiamond;
      AppCompatImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      LinearLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_limit_reached;
      ConstraintLayout layoutLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimitReached == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchPairItemPremiumTv;
      AppCompatTextView searchPairItemPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (searchPairItemPremiumTv == null) {
        break missingId;
      }

      id = R.id.swipeLeft;
      LottieAnimationView swipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipeRight;
      LottieAnimationView swipeRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }

      id = R.id.text_empty_title;
      TextView textEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTitle == null) {
        break missingId;
      }

      id = R.id.text_get_fast_access;
      TextView textGetFastAccess = ViewBindings.findChildViewById(rootView, id);
      if (textGetFastAccess == null) {
        break missingId;
      }

      id = R.id.text_out_of_dating;
      TextView textOutOfDating = ViewBindings.findChildViewById(rootView, id);
      if (textOutOfDating == null) {
        break missingId;
      }

      id = R.id.text_time_left;
      TextView textTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_get_more_profiles;
      AppCompatTextView tvGetMoreProfiles = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMoreProfiles == null) {
        break missingId;
      }

      id = R.id.tvOpenProfiles;
      AppCompatTextView tvOpenProfiles = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenProfiles == null) {
        break missingId;
      }

      id = R.id.tv_profiles_ad;
      AppCompatTextView tvProfilesAd = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilesAd == null) {
        break missingId;
      }

      // Last required lookup; reaching the next statement means all 34 views were found.
      id = R.id.tvWatchAd;
      AppCompatTextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a ConstraintLayout. Arguments follow
      // the constructor's parameter order, so adding a view means changing the field, the
      // constructor and this call together.
      return new FragmentSearchPairBinding((ConstraintLayout) rootView, animLayout,
          btnGetMoreProfiles, btnOpenAllProfilesByPremium, btnOpenProfiles, btnOpenProfilesByReward,
          btnPremium, buttonRetry, cardStackView, descOne, descThree, descTwo, diamondCount,
          diamondLayout, errorScreen, errorText, guideline, imageClock, imageDiamond, layoutAd,
          layoutEmpty, layoutLimitReached, progressBar, searchPairItemPremiumTv, swipeLeft,
          swipeRight, textEmptyTitle, textGetFastAccess, textOutOfDating, textTimeLeft, tvFree,
          tvGetMoreProfiles, tvOpenProfiles, tvProfilesAd, tvWatchAd);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example one ending in id/card_stack_view when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, not as a checked exception,
    // so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
