/*
 * Binds the fragment_settings layout, which holds an included premium banner and a RecyclerView.
 * bind looks both up by id, wraps the banner's view in LayoutPremiumBannerBinding, and builds an
 * instance only if both were found. The inflate overloads inflate the layout and call bind, and
 * getRoot returns the top ConstraintLayout.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; the banner's inner views are reached through this object's fields, not by
   * looking them up from the root.
   */
  @NonNull
  public final LayoutPremiumBannerBinding premiumBanner;

  @NonNull
  public final RecyclerView rvProfileSections;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPremiumBannerBinding premiumBanner,
      @NonNull RecyclerView rvProfileSections) {
    this.rootView = rootView;
    this.premiumBanner = premiumBanner;
    this.rvProfileSections = rvProfileSections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.premiumBanner;
      // Fetched as a plain View so that it can be passed to the banner's own bind method.
      View premiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumBanner == null) {
        break missingId;
      }
      // Called before rv_profile_sections is checked, so anything thrown here comes first.
      LayoutPremiumBannerBinding binding_premiumBanner = LayoutPremiumBannerBinding.bind(premiumBanner);

      id = R.id.rv_profile_sections;
      RecyclerView rvProfileSections = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileSections == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_premiumBanner,
          rvProfileSections);
    }
    // id holds whichever of the two ids failed; it is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
