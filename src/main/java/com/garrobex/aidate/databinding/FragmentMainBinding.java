/*
 * Binds the main screen's container layout. Inside a ConstraintLayout root it finds a bottom
 * navigation bar and a toolbar, each wrapped in its own nested binding. It also finds a diamond
 * balance text, a Lottie premium indicator, a plus image and a FrameLayout for child content. bind
 * checks six ids in a fixed order and throws on the first one missing. inflate always goes through
 * bind, so a tree it creates gets the same checks.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavMenuBinding bottomNav;

  @NonNull
  public final AppCompatTextView btnDiamondBalanceToolbar;

  /**
   * Only found and stored here. What gets placed in it is up to callers.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarMatchesBinding toolbar;

  @NonNull
  public final LottieAnimationView toolbarDiamondPremium;

  @NonNull
  public final AppCompatImageView toolbarPlus;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavMenuBinding bottomNav,
      @NonNull AppCompatTextView btnDiamondBalanceToolbar,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarMatchesBinding toolbar,
      @NonNull LottieAnimationView toolbarDiamondPremium,
      @NonNull AppCompatImageView toolbarPlus) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnDiamondBalanceToolbar = btnDiamondBalanceToolbar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarDiamondPremium = toolbarDiamondPremium;
    this.toolbarPlus = toolbarPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // All six checks share one exit. id is reassigned before each lookup, so the error names the
    // first absent view in order: bottom_nav, btnDiamondBalanceToolbar, fragment_container,
    // toolbar, toolbarDiamondPremium, toolbarPlus.
    missingId: {
      id = R.id.bottom_nav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // The bottom navigation's nested binding is built at once. Any error it raises would precede
      // checks for the five later views.
      BottomNavMenuBinding binding_bottomNav = BottomNavMenuBinding.bind(bottomNav);

      id = R.id.btnDiamondBalanceToolbar;
      AppCompatTextView btnDiamondBalanceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamondBalanceToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built only after the three earlier lookups succeed.
      ToolbarMatchesBinding binding_toolbar = ToolbarMatchesBinding.bind(toolbar);

      id = R.id.toolbarDiamondPremium;
      LottieAnimationView toolbarDiamondPremium = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDiamondPremium == null) {
        break missingId;
      }

      id = R.id.toolbarPlus;
      AppCompatImageView toolbarPlus = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlus == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentMainBinding((ConstraintLayout) rootView, binding_bottomNav,
          btnDiamondBalanceToolbar, fragmentContainer, binding_toolbar, toolbarDiamondPremium,
          toolbarPlus);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
