/*
 * Gives typed access to the views of the item_billing_button4 layout, a ConstraintLayout root with
 * a Guideline and three text views. bind looks up the four children in order and builds the
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * one missing. Both inflate overloads end in bind.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemBillingButton4Binding implements ViewBinding {

    @NonNull
    public final Guideline guideline50Billing4;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvPeriodBilling4;

    @NonNull
    public final AppCompatTextView tvPricePerPeriod;

    @NonNull
    public final AppCompatTextView tvTotalPrice;

    private ItemBillingButton4Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline50Billing4, @NonNull AppCompatTextView tvPeriodBilling4, @NonNull AppCompatTextView tvPricePerPeriod, @NonNull AppCompatTextView tvTotalPrice) {
        this.rootView = rootView;
        this.guideline50Billing4 = guideline50Billing4;
        this.tvPeriodBilling4 = tvPeriodBilling4;
        this.tvPricePerPeriod = tvPricePerPeriod;
        this.tvTotalPrice = tvTotalPrice;
    }

    @NonNull
    public static ItemBillingButton4Binding bind(@NonNull View view) {
        // id is set before each lookup so that on failure it still holds the missing child's id;
        // with tvTotalPrice absent, the message ends in id/tvTotalPrice.
        int id = R.id.guideline50Billing4;
        Guideline guideline50Billing4 = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline50Billing4 != null) {
            id = R.id.tvPeriodBilling4;
            AppCompatTextView tvPeriodBilling4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvPeriodBilling4 != null) {
                id = R.id.tvPricePerPeriod;
                AppCompatTextView tvPricePerPeriod = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvPricePerPeriod != null) {
                    id = R.id.tvTotalPrice;
                    AppCompatTextView tvTotalPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTotalPrice != null) {
                        // The root is cast rather than looked up, because findChildViewById
                        // searches only beneath it; a root of another type throws
                        // ClassCastException here.
                        return new ItemBillingButton4Binding((ConstraintLayout) view, guideline50Billing4, tvPeriodBilling4, tvPricePerPeriod, tvTotalPrice);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBillingButton4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent the root gets no parent-derived layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBillingButton4Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root for bind; when
        // attachToParent is true, addView attaches it and viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.item_billing_button4, viewGroup, false);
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
