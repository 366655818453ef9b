/*
 * Binds fragment_splash: seven views under a ConstraintLayout root, among them two LinearLayout
 * containers, a ProgressBar with its text, an ImageView and an accept button. Both inflate
 * overloads create the layout and pass the root to bind, which resolves the ids in field order and
 * throws at the first one absent; only a complete set reaches the private constructor, so every
 * public field is non-null once the binding exists.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/**
 * View binding for R.layout.fragment_splash (the old start screen, SplashFragment): the logo, the
 * loading progress and the policy block.
 */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are final and assigned once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingProgressTextSplash;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final ProgressBar progressBarSplash;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final AppCompatButton splashAcceptPolicyBtn;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView splashPolicyText;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingProgressTextSplash, @NonNull LinearLayout policyLayout,
      @NonNull ProgressBar progressBarSplash, @NonNull LinearLayout progressLayout,
      @NonNull AppCompatButton splashAcceptPolicyBtn, @NonNull ImageView splashImage,
      @NonNull TextView splashPolicyText) {
    this.rootView = rootView;
    this.loadingProgressTextSplash = loadingProgressTextSplash;
    this.policyLayout = policyLayout;
    this.progressBarSplash = progressBarSplash;
    this.progressLayout = progressLayout;
    this.splashAcceptPolicyBtn = splashAcceptPolicyBtn;
    this.splashImage = splashImage;
    this.splashPolicyText = splashPolicyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater read layout params from it; attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The check order is field order, so with several ids absent the earliest in this list is
      // the one reported.
      id = R.id.loadingProgressTextSplash;
      TextView loadingProgressTextSplash = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressTextSplash == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.progressBarSplash;
      ProgressBar progressBarSplash = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSplash == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.splashAcceptPolicyBtn;
      AppCompatButton splashAcceptPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashAcceptPolicyBtn == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splashPolicyText;
      TextView splashPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (splashPolicyText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, loadingProgressTextSplash,
          policyLayout, progressBarSplash, progressLayout, splashAcceptPolicyBtn, splashImage,
          splashPolicyText);
    }
    // getResourceName maps the failed id to package:type/entry form, e.g.
    // com.garrobex.aidate:id/splashImage if that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
