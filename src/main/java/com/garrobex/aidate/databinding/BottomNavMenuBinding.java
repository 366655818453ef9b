/*
 * Binds the bottom_nav_menu layout, whose LinearLayout root must hold eighteen children: six
 * AppCompatTextViews, six AppCompatImageViews and six ConstraintLayouts. inflate builds the tree
 * and hands its root to bind. bind casts the root, then looks up the children one by one and stops
 * at the first absent one, throwing an exception that names its ID. Only when every lookup
 * succeeds is the holder built, with the root stored both as rootView for getRoot and as the
 * public bottomNavLayout field.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class BottomNavMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout bottomNavLayout;

  /**
   * The six bottomNotification text views are looked up before any item view, so when views are
   * missing in both groups, one of these is the one named in the error.
   */
  @NonNull
  public final AppCompatTextView bottomNotificationAchieve;

  @NonNull
  public final AppCompatTextView bottomNotificationGenerator;

  @NonNull
  public final AppCompatTextView bottomNotificationMatches;

  @NonNull
  public final AppCompatTextView bottomNotificationProfile;

  @NonNull
  public final AppCompatTextView bottomNotificationSeirchPair;

  @NonNull
  public final AppCompatTextView bottomNotificationShop;

  /**
   * Each image view here is paired by name with a ConstraintLayout container field, and bind looks
   * up the image before its container.
   */
  @NonNull
  public final AppCompatImageView itemAchieve;

  /**
   * The container is a separate lookup from itemAchieve, so either may be missing on its own, and
   * each is reported by its own ID.
   */
  @NonNull
  public final ConstraintLayout itemAchieveContainer;

  @NonNull
  public final AppCompatImageView itemGenerator;

  @NonNull
  public final ConstraintLayout itemGeneratorContainer;

  @NonNull
  public final AppCompatImageView itemMatches;

  @NonNull
  public final ConstraintLayout itemMatchesContainer;

  @NonNull
  public final AppCompatImageView itemProfile;

  @NonNull
  public final ConstraintLayout itemProfileContainer;

  @NonNull
  public final AppCompatImageView itemSearchPair;

  @NonNull
  public final ConstraintLayout itemSearchPairContainer;

  @NonNull
  public final AppCompatImageView itemShop;

  @NonNull
  public final ConstraintLayout itemShopContainer;

  /**
   * Only reached from bind after every lookup returned non-null, which is what backs the NonNull
   * marks on the fields.
   */
  private BottomNavMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavLayout,
      @NonNull AppCompatTextView bottomNotificationAchieve,
      @NonNull AppCompatTextView bottomNotificationGenerator,
      @NonNull AppCompatTextView bottomNotificationMatches,
      @NonNull AppCompatTextView bottomNotificationProfile,
      @NonNull AppCompatTextView bottomNotificationSeirchPair,
      @NonNull AppCompatTextView bottomNotificationShop, @NonNull AppCompatImageView itemAchieve,
      @NonNull ConstraintLayout itemAchieveContainer,
      @NonNull AppCompatImageView itemGenerator,
      @NonNull ConstraintLayout itemGeneratorContainer,
      @NonNull AppCompatImageView itemMatches,
      @NonNull ConstraintLayout itemMatchesContainer,
      @NonNull AppCompatImageView itemProfile,
      @NonNull ConstraintLayout itemProfileContainer,
      @NonNull AppCompatImageView itemSearchPair,
      @NonNull ConstraintLayout itemSearchPairContainer,
      @NonNull AppCompatImageView itemShop,
      @NonNull ConstraintLayout itemShopContainer) {
    // Each parameter is stored as given; no view is looked up or checked here.
    this.rootView = rootView;
    this.bottomNavLayout = bottomNavLayout;
    this.bottomNotificationAchieve = bottomNotificationAchieve;
    this.bottomNotificationGenerator = bottomNotificationGenerator;
    this.bottomNotificationMatches = bottomNotificationMatches;
    this.bottomNotificationProfile = bottomNotificationProfile;
    this.bottomNotificationSeirchPair = bottomNotificationSeirchPair;
    this.bottomNotificationShop = bottomNotificationShop;
    this.itemAchieve = itemAchieve;
    this.itemAchieveContainer = itemAchieveContainer;
    this.itemGenerator = itemGenerator;
    this.itemGeneratorContainer = itemGeneratorContainer;
    this.itemMatches = itemMatches;
    this.itemMatchesContainer = itemMatchesContainer;
    this.itemProfile = itemProfile;
    this.itemProfileContainer = itemProfileContainer;
    this.itemSearchPair = itemSearchPair;
    this.itemSearchPairContainer = itemSearchPairContainer;
    this.itemShop = itemShop;
    this.itemShopContainer = itemShopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the menu's own root rather than parent, which bind then
    // casts to LinearLayout; parent still lends its layout params.
    View root = inflater.inflate(R.layout.bottom_nav_menu, parent, false);
    if (attachToParent) {
      // Attaching requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavMenuBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view just tried. For
    // example, if only itemShop is absent, the first sixteen lookups pass and the throw below
    // names R.id.itemShop.
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout bottomNavLayout = (LinearLayout) rootView;

      id = R.id.bottomNotificationAchieve;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the ID, which lets the null check route to the error.
      AppCompatTextView bottomNotificationAchieve = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationAchieve == null) {
        break missingId;
      }

      id = R.id.bottomNotificationGenerator;
      AppCompatTextView bottomNotificationGenerator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationGenerator == null) {
        break missingId;
      }

      id = R.id.bottomNotificationMatches;
      AppCompatTextView bottomNotificationMatches = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationMatches == null) {
        break missingId;
      }

      id = R.id.bottomNotificationProfile;
      AppCompatTextView bottomNotificationProfile = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationProfile == null) {
        break missingId;
      }

      id = R.id.bottomNotificationSeirchPair;
      AppCompatTextView bottomNotificationSeirchPair = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationSeirchPair == null) {
        break missingId;
      }

      id = R.id.bottomNotificationShop;
      AppCompatTextView bottomNotificationShop = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationShop == null) {
        break missingId;
      }

      // From here on the lookups alternate between an image view and its container, in the same
      // order as the fields.
      id = R.id.itemAchieve;
      AppCompatImageView itemAchieve = ViewBindings.findChildViewById(rootView, id);
      if (itemAchieve == null) {
        break missingId;
      }

      id = R.id.itemAchieveContainer;
      ConstraintLayout itemAchieveContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAchieveContainer == null) {
        break missingId;
      }

      id = R.id.itemGenerator;
      AppCompatImageView itemGenerator = ViewBindings.findChildViewById(rootView, id);
      if (itemGenerator == null) {
        break missingId;
      }

      id = R.id.itemGeneratorContainer;
      ConstraintLayout itemGeneratorContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGeneratorContainer == null) {
        break missingId;
      }

      id = R.id.itemMatches;
      AppCompatImageView itemMatches = ViewBindings.findChildViewById(rootView, id);
      if (itemMatches == null) {
        break missingId;
      }

      id = R.id.itemMatchesContainer;
      ConstraintLayout itemMatchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchesContainer == null) {
        break missingId;
      }

      id = R.id.itemProfile;
      AppCompatImageView itemProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemProfile == null) {
        break missingId;
      }

      id = R.id.itemProfileContainer;
      ConstraintLayout itemProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileContainer == null) {
        break missingId;
      }

      id = R.id.itemSearchPair;
      AppCompatImageView itemSearchPair = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchPair == null) {
        break missingId;
      }

      id = R.id.itemSearchPairContainer;
      ConstraintLayout itemSearchPairContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchPairContainer == null) {
        break missingId;
      }

      id = R.id.itemShop;
      AppCompatImageView itemShop = ViewBindings.findChildViewById(rootView, id);
      if (itemShop == null) {
        break missingId;
      }

      id = R.id.itemShopContainer;
      ConstraintLayout itemShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, so a swap would still compile but would bind the wrong view to a field.
      return new BottomNavMenuBinding((LinearLayout) rootView, bottomNavLayout,
          bottomNotificationAchieve, bottomNotificationGenerator, bottomNotificationMatches,
          bottomNotificationProfile, bottomNotificationSeirchPair, bottomNotificationShop,
          itemAchieve, itemAchieveContainer, itemGenerator, itemGeneratorContainer, itemMatches,
          itemMatchesContainer, itemProfile, itemProfileContainer, itemSearchPair,
          itemSearchPairContainer, itemShop, itemShopContainer);
    }
    // getResourceName turns the saved id into a package:type/entry string, so the message
    // identifies the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
