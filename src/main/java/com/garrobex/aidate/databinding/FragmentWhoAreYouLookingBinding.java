/*
 * Gives typed access to the views of the fragment_who_are_you_looking layout: a ConstraintLayout
 * root holding a button, two text views and a RecyclerView. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks each child up by id and gives all of them to the
 * private constructor, so an instance exists only when every view was found. If a child is absent,
 * bind throws a NullPointerException naming that id instead of returning a partial binding.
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

public final class FragmentWhoAreYouLookingBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton buttonWhoAreYouLooking;

    @NonNull
    public final TextView descWhoAreYouLooking;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvWhoAreYouLooking;

    @NonNull
    public final TextView titleWhoAreYouLooking;

    /**
     * Private, so instances come only from bind after all four lookups have succeeded.
     */
    private FragmentWhoAreYouLookingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonWhoAreYouLooking, @NonNull TextView descWhoAreYouLooking, @NonNull RecyclerView rvWhoAreYouLooking, @NonNull TextView titleWhoAreYouLooking) {
        this.rootView = rootView;
        this.buttonWhoAreYouLooking = buttonWhoAreYouLooking;
        this.descWhoAreYouLooking = descWhoAreYouLooking;
        this.rvWhoAreYouLooking = rvWhoAreYouLooking;
        this.titleWhoAreYouLooking = titleWhoAreYouLooking;
    }

    @NonNull
    public static FragmentWhoAreYouLookingBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that, when one returns null, it still holds the
        // id that failed; with only the description absent, the message below ends in
        // id/desc_who_are_you_looking.
        int id = R.id.button_who_are_you_looking;
        AppCompatButton buttonWhoAreYouLooking = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (buttonWhoAreYouLooking != null) {
            id = R.id.desc_who_are_you_looking;
            TextView descWhoAreYouLooking = (TextView) ViewBindings.findChildViewById(view, id);
            if (descWhoAreYouLooking != null) {
                id = R.id.rv_who_are_you_looking;
                RecyclerView rvWhoAreYouLooking = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvWhoAreYouLooking != null) {
                    id = R.id.title_who_are_you_looking;
                    TextView titleWhoAreYouLooking = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleWhoAreYouLooking != null) {
                        // The root is cast instead of looked up, because findChildViewById
                        // searches only beneath the given view; a root of another type fails here
                        // with ClassCastException.
                        return new FragmentWhoAreYouLookingBinding((ConstraintLayout) view, buttonWhoAreYouLooking, descWhoAreYouLooking, rvWhoAreYouLooking, titleWhoAreYouLooking);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentWhoAreYouLookingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentWhoAreYouLookingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets it supply layout params for
        // the root without adding it; the addView below does the adding, so attachToParent true
        // needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_who_are_you_looking, viewGroup, false);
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
