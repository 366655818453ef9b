/*
 * Gives typed access to the views of the item_billing_button4_discount layout: a ConstraintLayout
 * root with a Guideline, one TextView and four AppCompatTextViews. bind runs six child lookups in
 * a fixed order and calls the private constructor only when every one succeeds, so each field
 * refers into the same tree. Both inflate overloads produce their root and go through bind. The
 * first child that is absent makes bind throw a NullPointerException carrying its resource name.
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

public final class ItemBillingButton4DiscountBinding implements ViewBinding {

    @NonNull
    public final Guideline guideline50Billing4Discount;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id like the rest; only its declared type differs, TextView here against
     * AppCompatTextView for the other text fields.
     */
    @NonNull
    public final TextView tvDiscountBilling4;

    @NonNull
    public final AppCompatTextView tvPeriodBilling4Discount;

    @NonNull
    public final AppCompatTextView tvPriceBeforeDiscount;

    @NonNull
    public final AppCompatTextView tvPricePeriodBilling4Discount;

    @NonNull
    public final AppCompatTextView tvTotalPriceDiscount;

    /**
     * Private, so instances come only from bind after all six lookups have succeeded.
     */
    private ItemBillingButton4DiscountBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline50Billing4Discount, @NonNull TextView tvDiscountBilling4, @NonNull AppCompatTextView tvPeriodBilling4Discount, @NonNull AppCompatTextView tvPriceBeforeDiscount, @NonNull AppCompatTextView tvPricePeriodBilling4Discount, @NonNull AppCompatTextView tvTotalPriceDiscount) {
        this.rootView = rootView;
        this.guideline50Billing4Discount = guideline50Billing4Discount;
        this.tvDiscountBilling4 = tvDiscountBilling4;
        this.tvPeriodBilling4Discount = tvPeriodBilling4Discount;
        this.tvPriceBeforeDiscount = tvPriceBeforeDiscount;
        this.tvPricePeriodBilling4Discount = tvPricePeriodBilling4Discount;
        this.tvTotalPriceDiscount = tvTotalPriceDiscount;
    }

    @NonNull
    public static ItemBillingButton4DiscountBinding bind(@NonNull View view) {
        // Before each lookup id is set to that child, so the throw below names the first missing
        // one; if tvPriceBeforeDiscount is absent, the three lookups before it have passed and the
        // message ends in id/tvPriceBeforeDiscount.
        int id = R.id.guideline50Billing4Discount;
        Guideline guideline50Billing4Discount = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline50Billing4Discount != null) {
            id = R.id.tvDiscountBilling4;
            TextView tvDiscountBilling4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDiscountBilling4 != null) {
                id = R.id.tvPeriodBilling4Discount;
                AppCompatTextView tvPeriodBilling4Discount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvPeriodBilling4Discount != null) {
                    id = R.id.tvPriceBeforeDiscount;
                    AppCompatTextView tvPriceBeforeDiscount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tvPriceBeforeDiscount != null) {
                        id = R.id.tvPricePeriodBilling4Discount;
                        AppCompatTextView tvPricePeriodBilling4Discount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (tvPricePeriodBilling4Discount != null) {
                            id = R.id.tvTotalPriceDiscount;
                            AppCompatTextView tvTotalPriceDiscount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvTotalPriceDiscount != null) {
                                // The root is cast instead of looked up, because findChildViewById
                                // searches only beneath it; a root that is not a ConstraintLayout
                                // throws ClassCastException here after all six lookups.
                                return new ItemBillingButton4DiscountBinding((ConstraintLayout) view, guideline50Billing4Discount, tvDiscountBilling4, tvPeriodBilling4Discount, tvPriceBeforeDiscount, tvPricePeriodBilling4Discount, tvTotalPriceDiscount);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBillingButton4DiscountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is left detached and without parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBillingButton4DiscountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView below, which
        // needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_billing_button4_discount, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
