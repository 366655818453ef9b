/*
 * Binds the item_paywall_privacy_buttons layout, a LinearLayout root holding three TextViews for
 * privacy, restore and terms. The inflate overloads create the layout and pass its root to bind.
 * bind requires all three ids and, when one is absent, throws with the resource name of the first
 * missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemPaywallPrivacyButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyBilling;

  @NonNull
  public final TextView tvRestoreBilling;

  @NonNull
  public final TextView tvTermsBilling;

  /**
   * Private; only bind calls it, after every view has passed its null check.
   */
  private ItemPaywallPrivacyButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivacyBilling, @NonNull TextView tvRestoreBilling,
      @NonNull TextView tvTermsBilling) {
    this.rootView = rootView;
    this.tvPrivacyBilling = tvPrivacyBilling;
    this.tvRestoreBilling = tvRestoreBilling;
    this.tvTermsBilling = tvTermsBilling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallPrivacyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params and attaching are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallPrivacyButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_paywall_privacy_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallPrivacyButtonsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Checks run privacy, restore, terms; if several views are absent, only the first in this
      // order is reported.
      id = R.id.tvPrivacyBilling;
      TextView tvPrivacyBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyBilling == null) {
        break missingId;
      }

      id = R.id.tvRestoreBilling;
      TextView tvRestoreBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreBilling == null) {
        break missingId;
      }

      id = R.id.tvTermsBilling;
      TextView tvTermsBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsBilling == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new ItemPaywallPrivacyButtonsBinding((LinearLayout) rootView, tvPrivacyBilling,
          tvRestoreBilling, tvTermsBilling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
