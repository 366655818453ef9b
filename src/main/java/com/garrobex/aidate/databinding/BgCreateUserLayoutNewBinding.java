/*
 * Binds the bg_create_user_layout_new layout. inflate builds the tree and passes its root to bind,
 * which casts the root to ConstraintLayout and looks up two required AppCompatImageView children
 * in a fixed order. The first missing child stops the search and is reported by its resource name.
 * Otherwise the holder keeps both children plus the root, which is stored in both rootView and
 * bgStartScreenLayout.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class BgCreateUserLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgStartScreenLayout;

  @NonNull
  public final AppCompatImageView blurStartScreen;

  @NonNull
  public final AppCompatImageView girlStartScreen;

  private BgCreateUserLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgStartScreenLayout,
      @NonNull AppCompatImageView blurStartScreen,
      @NonNull AppCompatImageView girlStartScreen) {
    this.rootView = rootView;
    this.bgStartScreenLayout = bgStartScreenLayout;
    this.blurStartScreen = blurStartScreen;
    this.girlStartScreen = girlStartScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgCreateUserLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgCreateUserLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root itself; any attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.bg_create_user_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgCreateUserLayoutNewBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      ConstraintLayout bgStartScreenLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both images are missing the error names
      // blur_start_screen, the first one tried.
      id = R.id.blur_start_screen;
      AppCompatImageView blurStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (blurStartScreen == null) {
        break missingId;
      }

      id = R.id.girl_start_screen;
      AppCompatImageView girlStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (girlStartScreen == null) {
        break missingId;
      }

      return new BgCreateUserLayoutNewBinding((ConstraintLayout) rootView, bgStartScreenLayout,
          blurStartScreen, girlStartScreen);
    }
    // getResourceName gives the package:type/entry form, so a missing girl_start_screen is
    // reported with its full name after the prefix text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
