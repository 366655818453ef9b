/*
 * Gives the start paywall screen typed, non-null references to its views, so they are looked up
 * once instead of on every use. Both inflate overloads end in bind. bind finds each of the five
 * required children by id in a fixed order and throws on the first one absent. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/** The views of fragment_start_paywall that StartPaywallFragment binds. */
public final class FragmentStartPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBillingStartPaywall;

  @NonNull
  public final ItemPaywallPrivacyButtonsBinding layoutPrivacyStartPaywall;

  @NonNull
  public final TextView noThanksBillingStartPaywall;

  @NonNull
  public final CardView restoreWaitingLayoutStartPaywall;

  @NonNull
  public final TextView tvPriceStartPaywall;

  private FragmentStartPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBillingStartPaywall,
      @NonNull ItemPaywallPrivacyButtonsBinding layoutPrivacyStartPaywall,
      @NonNull TextView noThanksBillingStartPaywall,
      @NonNull CardView restoreWaitingLayoutStartPaywall, @NonNull TextView tvPriceStartPaywall) {
    this.rootView = rootView;
    this.btnBillingStartPaywall = btnBillingStartPaywall;
    this.layoutPrivacyStartPaywall = layoutPrivacyStartPaywall;
    this.noThanksBillingStartPaywall = noThanksBillingStartPaywall;
    this.restoreWaitingLayoutStartPaywall = restoreWaitingLayoutStartPaywall;
    this.tvPriceStartPaywall = tvPriceStartPaywall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached: a given parent only supplies layout params for the root, and
    // attaching happens by hand below, so callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartPaywallBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the exception below; the block only ends
    // normally through the return, once all five views exist.
    missingId: {
      id = R.id.btnBillingStartPaywall;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null if no
      // descendant carries the id.
      AppCompatButton btnBillingStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingStartPaywall == null) {
        break missingId;
      }

      id = R.id.layoutPrivacyStartPaywall;
      View layoutPrivacyStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyStartPaywall == null) {
        break missingId;
      }
      // The included layout's root is stored as its own binding, so its children are reached
      // through layoutPrivacyStartPaywall rather than from this root.
      ItemPaywallPrivacyButtonsBinding binding_layoutPrivacyStartPaywall =
          ItemPaywallPrivacyButtonsBinding.bind(layoutPrivacyStartPaywall);

      id = R.id.noThanksBillingStartPaywall;
      TextView noThanksBillingStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (noThanksBillingStartPaywall == null) {
        break missingId;
      }

      id = R.id.restoreWaitingLayoutStartPaywall;
      CardView restoreWaitingLayoutStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (restoreWaitingLayoutStartPaywall == null) {
        break missingId;
      }

      id = R.id.tvPriceStartPaywall;
      TextView tvPriceStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStartPaywall == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type makes this cast
      // throw.
      return new FragmentStartPaywallBinding((ConstraintLayout) rootView, btnBillingStartPaywall,
          binding_layoutPrivacyStartPaywall, noThanksBillingStartPaywall,
          restoreWaitingLayoutStartPaywall, tvPriceStartPaywall);
    }
    // getResourceName yields the package:type/entry form, so a missing tvPriceStartPaywall gives a
    // message ending in :id/tvPriceStartPaywall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
