/*
 * Binds the views of the item_billing_button_7 layout to typed fields, so callers don't have to
 * look them up by id. Both inflate overloads end in bind. bind looks up each of the five required
 * children by id and builds the binding only when all of them are found. If one is missing, it
 * throws a NullPointerException that names the first missing id. The fields are final and set once
 * in the private constructor, so a binding always refers to the view tree it was built from.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemBillingButton7Binding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBillingAlternativePrice;

  @NonNull
  public final TextView buttonBillingDiscount;

  @NonNull
  public final AppCompatTextView buttonBillingPrice;

  @NonNull
  public final AppCompatTextView buttonBillingTitle;

  @NonNull
  public final Guideline guideline50;

  private ItemBillingButton7Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBillingAlternativePrice, @NonNull TextView buttonBillingDiscount,
      @NonNull AppCompatTextView buttonBillingPrice, @NonNull AppCompatTextView buttonBillingTitle,
      @NonNull Guideline guideline50) {
    this.rootView = rootView;
    this.buttonBillingAlternativePrice = buttonBillingAlternativePrice;
    this.buttonBillingDiscount = buttonBillingDiscount;
    this.buttonBillingPrice = buttonBillingPrice;
    this.buttonBillingTitle = buttonBillingTitle;
    this.guideline50 = guideline50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingButton7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container,
    // and the new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingButton7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to supply layout params, but attachToParent is false here, so attaching
    // happens by hand just below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_billing_button_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingButton7Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the view
    // that was not found. The lookups run in a fixed order, so if several views are missing, the
    // first one in this order is reported.
    missingId: {
      id = R.id.button_billing_alternative_price;
      TextView buttonBillingAlternativePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingAlternativePrice == null) {
        break missingId;
      }

      id = R.id.button_billing_discount;
      TextView buttonBillingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingDiscount == null) {
        break missingId;
      }

      id = R.id.button_billing_price;
      AppCompatTextView buttonBillingPrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingPrice == null) {
        break missingId;
      }

      id = R.id.button_billing_title;
      AppCompatTextView buttonBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingTitle == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      return new ItemBillingButton7Binding((ConstraintLayout) rootView,
          buttonBillingAlternativePrice, buttonBillingDiscount, buttonBillingPrice,
          buttonBillingTitle, guideline50);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
