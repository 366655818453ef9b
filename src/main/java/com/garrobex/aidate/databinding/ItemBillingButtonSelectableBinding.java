/*
 * Binds the item_billing_button_selectable layout to typed fields for two text labels, a title, a
 * description, a guideline and two checkmark views. inflate creates the view tree and passes it to
 * bind. bind checks the seven required children one after another and constructs the binding only
 * when all are present. If any is absent, it stops at once and throws a NullPointerException
 * naming that child's resource. The instance then just holds the references, and getRoot hands
 * back the ConstraintLayout that was bound.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemBillingButtonSelectableBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to ConstraintLayout, so a layout whose root has
   * another type fails with a ClassCastException instead of a missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBillingAlternativePrice;

  @NonNull
  public final AppCompatTextView buttonBillingDesc;

  @NonNull
  public final TextView buttonBillingDiscount;

  @NonNull
  public final AppCompatTextView buttonBillingTitle;

  @NonNull
  public final Guideline guideline50;

  /**
   * The two checkmark views have different types, ImageView and ConstraintLayout, and both must
   * exist. A layout that holds only one of them makes bind throw.
   */
  @NonNull
  public final ImageView layoutCheckmarkSelectedNo;

  @NonNull
  public final ConstraintLayout layoutCheckmarkSelectedYes;

  private ItemBillingButtonSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBillingAlternativePrice,
      @NonNull AppCompatTextView buttonBillingDesc, @NonNull TextView buttonBillingDiscount,
      @NonNull AppCompatTextView buttonBillingTitle, @NonNull Guideline guideline50,
      @NonNull ImageView layoutCheckmarkSelectedNo,
      @NonNull ConstraintLayout layoutCheckmarkSelectedYes) {
    this.rootView = rootView;
    this.buttonBillingAlternativePrice = buttonBillingAlternativePrice;
    this.buttonBillingDesc = buttonBillingDesc;
    this.buttonBillingDiscount = buttonBillingDiscount;
    this.buttonBillingTitle = buttonBillingTitle;
    this.guideline50 = guideline50;
    this.layoutCheckmarkSelectedNo = layoutCheckmarkSelectedNo;
    this.layoutCheckmarkSelectedYes = layoutCheckmarkSelectedYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingButtonSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingButtonSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in this call so the view is attached only below, after
    // inflation. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_billing_button_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingButtonSelectableBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the code after the block always knows which view failed. A
    // break skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.button_billing_alternative_price;
      TextView buttonBillingAlternativePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingAlternativePrice == null) {
        break missingId;
      }

      id = R.id.button_billing_desc;
      AppCompatTextView buttonBillingDesc = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingDesc == null) {
        break missingId;
      }

      id = R.id.button_billing_discount;
      TextView buttonBillingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingDiscount == null) {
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

      id = R.id.layout_checkmark_selected_no;
      ImageView layoutCheckmarkSelectedNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckmarkSelectedNo == null) {
        break missingId;
      }

      id = R.id.layout_checkmark_selected_yes;
      // This ConstraintLayout is a descendant found by id, and it is a different object from the
      // root ConstraintLayout cast at the end.
      ConstraintLayout layoutCheckmarkSelectedYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckmarkSelectedYes == null) {
        break missingId;
      }

      return new ItemBillingButtonSelectableBinding((ConstraintLayout) rootView,
          buttonBillingAlternativePrice, buttonBillingDesc, buttonBillingDiscount,
          buttonBillingTitle, guideline50, layoutCheckmarkSelectedNo, layoutCheckmarkSelectedYes);
    }
    // Builds the error text from the resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
