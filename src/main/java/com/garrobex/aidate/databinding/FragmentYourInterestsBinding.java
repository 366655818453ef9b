/*
 * Gives typed access to the views of the fragment_your_interests layout: a ConstraintLayout root
 * with a button, two text views, a RecyclerView and one included view that gets its own nested
 * binding. Both inflate overloads create the tree and call bind. bind checks each child in a fixed
 * order and only then builds the instance, so every field refers into the same tree. The first
 * absent child makes bind throw a NullPointerException carrying that child's resource name.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentYourInterestsBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton buttonYourInterests;

    @NonNull
    public final TextView descYourInterests;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvYourInterests;

    @NonNull
    public final TextView titleYourInterests;

    /**
     * Wraps the view_img_your_interests child; its contents come from
     * BgCreateUserLayoutNewBinding.bind applied to that child.
     */
    @NonNull
    public final BgCreateUserLayoutNewBinding viewImgYourInterests;

    private FragmentYourInterestsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonYourInterests, @NonNull TextView descYourInterests, @NonNull RecyclerView rvYourInterests, @NonNull TextView titleYourInterests, @NonNull BgCreateUserLayoutNewBinding viewImgYourInterests) {
        this.rootView = rootView;
        this.buttonYourInterests = buttonYourInterests;
        this.descYourInterests = descYourInterests;
        this.rvYourInterests = rvYourInterests;
        this.titleYourInterests = titleYourInterests;
        this.viewImgYourInterests = viewImgYourInterests;
    }

    @NonNull
    public static FragmentYourInterestsBinding bind(@NonNull View view) {
        // Each step sets id before its lookup, so on failure the throw below names the child that
        // was missing; if only rv_your_interests is absent, id still equals R.id.rv_your_interests
        // and the message ends in id/rv_your_interests.
        int id = R.id.button_your_interests;
        AppCompatButton buttonYourInterests = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (buttonYourInterests != null) {
            id = R.id.desc_your_interests;
            TextView descYourInterests = (TextView) ViewBindings.findChildViewById(view, id);
            if (descYourInterests != null) {
                id = R.id.rv_your_interests;
                RecyclerView rvYourInterests = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvYourInterests != null) {
                    id = R.id.title_your_interests;
                    TextView titleYourInterests = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleYourInterests != null) {
                        id = R.id.view_img_your_interests;
                        // Kept as a plain View because it is only handed on to the nested
                        // binding's bind, not stored directly.
                        View viewImgYourInterests = ViewBindings.findChildViewById(view, id);
                        if (viewImgYourInterests != null) {
                            // The root itself is cast, because findChildViewById looks only below
                            // it; a root that is not a ConstraintLayout fails with
                            // ClassCastException after all five lookups.
                            return new FragmentYourInterestsBinding((ConstraintLayout) view, buttonYourInterests, descYourInterests, rvYourInterests, titleYourInterests, BgCreateUserLayoutNewBinding.bind(viewImgYourInterests));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentYourInterestsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentYourInterestsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout params only; attaching is done separately by addView,
        // which needs a non-null viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_your_interests, viewGroup, false);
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
